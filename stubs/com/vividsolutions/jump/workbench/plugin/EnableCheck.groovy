/*
 * Stand-in for OpenJUMP, which is not served: null when a menu item may run, else the reason why not.
 */
package com.vividsolutions.jump.workbench.plugin

import javax.swing.JComponent

interface EnableCheck {
    String check(JComponent component)
}
