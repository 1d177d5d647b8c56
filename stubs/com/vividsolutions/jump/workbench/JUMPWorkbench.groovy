/*
 * Stand-in for the OpenJUMP workbench, which is not served: a frame with a menu bar over the example
 * layer of Mellemex, configuring each extension whose class name is given.
 */
package com.vividsolutions.jump.workbench

import com.vividsolutions.jump.workbench.plugin.PlugInContext
import javax.swing.JFrame
import javax.swing.JMenuBar
import mellemex.Mellemex

class JUMPWorkbench {
    static void main(String... extensionClassNames) {
        def menuBar = new JMenuBar()
        def context = new PlugInContext(Mellemex.buildExampleLayerManager(), menuBar)
        extensionClassNames.each { Class.forName(it).getDeclaredConstructor().newInstance().configure(context) }
        def frame = new JFrame("JUMPWorkbench (Stand-in)")
        frame.setJMenuBar(menuBar)
        frame.defaultCloseOperation = JFrame.EXIT_ON_CLOSE
        frame.setSize(600, 400)
        frame.visible = true
    }
}
