/*
 * Stand-in for the JFormDesigner runtime, which is not served: reads a .jfd resource, here a plain
 * XML tree of components.
 */
package com.jformdesigner.runtime

import groovy.xml.XmlParser

class FormLoader {
    static FormModel load(String resource, ClassLoader classLoader) {
        def stream = classLoader.getResourceAsStream(resource)
        if (stream == null) {
            throw new FileNotFoundException(resource)
        }
        stream.withStream { new FormModel(new XmlParser().parse(it)) }
    }
}
