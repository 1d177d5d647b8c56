/*
 * Stand-in for OpenJUMP, which is not served: the workbench configures each extension once at start.
 */
package com.vividsolutions.jump.workbench.plugin

abstract class Extension {
    abstract void configure(PlugInContext context)
}
