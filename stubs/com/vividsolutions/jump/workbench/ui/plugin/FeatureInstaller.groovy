/*
 * Stand-in for OpenJUMP, which is not served: puts menus and items into the workbench's menu bar.
 * An item executes its plug-in when its enable check gives null.
 */
package com.vividsolutions.jump.workbench.ui.plugin

import com.vividsolutions.jump.workbench.plugin.AbstractPlugIn
import com.vividsolutions.jump.workbench.plugin.EnableCheck
import com.vividsolutions.jump.workbench.plugin.PlugInContext
import javax.swing.Icon
import javax.swing.JMenu
import javax.swing.JMenuBar
import javax.swing.JMenuItem

class FeatureInstaller {
    private JMenuBar menuBar
    private PlugInContext context

    FeatureInstaller(JMenuBar menuBar, PlugInContext context) {
        this.menuBar = menuBar
        this.context = context
    }

    void addMainMenuItem(AbstractPlugIn plugin, String menuName, String menuItemName, Icon icon, EnableCheck enableCheck) {
        def item = new JMenuItem(menuItemName, icon)
        item.addActionListener {
            if (enableCheck == null || enableCheck.check(item) == null) {
                plugin.execute(context)
            }
        }
        menu(menuName).add(item)
    }

    void addMenuSeparator(String menuName) {
        menu(menuName).addSeparator()
    }

    private JMenu menu(String menuName) {
        def menu = (0..<menuBar.getMenuCount()).collect { menuBar.getMenu(it) }.find { it.getText() == menuName }
        menu ?: menuBar.add(new JMenu(menuName))
    }
}
