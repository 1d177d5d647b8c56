/*
 * Stand-in for OpenJUMP, which is not served: a plug-in that a menu item executes.
 */
package com.vividsolutions.jump.workbench.plugin

abstract class AbstractPlugIn {
    abstract boolean execute(PlugInContext context)
}
