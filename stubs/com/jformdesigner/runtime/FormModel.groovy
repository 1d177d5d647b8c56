/*
 * Stand-in for the JFormDesigner runtime, which is not served: the component tree of a .jfd file.
 */
package com.jformdesigner.runtime

class FormModel {
    final Node root

    FormModel(Node root) {
        this.root = root
    }
}
