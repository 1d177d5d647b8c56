/*
 * Configures MellemexExtension with a stub PlugInContext over the example layers. The test checks
 * that its Mellemex menu item opens the MelleMex window with both tabs and the bodeneinheiten
 * layer selected. A second feature checks that PlugInMenuHelper's named-argument addMenuSeparator
 * creates the named menu and puts one separator into it.
 */
package mellemex.jump

import com.vividsolutions.jump.workbench.plugin.PlugInContext
import com.vividsolutions.jump.workbench.ui.plugin.FeatureInstaller
import javax.swing.JMenuBar
import javax.swing.SwingUtilities
import mellemex.Mellemex
import mellemex.jump.util.PlugInMenuHelper
import mellemex.view.FormDriver
import spock.lang.Specification

class MellemexExtensionSpec extends Specification {

    def "the menu item installed by the extension opens the window with the GIS tab"() {
        given:
        def menuBar = new JMenuBar()
        new MellemexExtension().configure(new PlugInContext(Mellemex.buildExampleLayerManager(), menuBar))
        def menu = menuBar.getMenu(0)

        when:
        SwingUtilities.invokeAndWait { menu.getItem(0).doClick() }
        def driver = FormDriver.waitForFrame()

        then:
        menu.text == 'Mellemex'
        menu.getItem(0).text == 'Berechnung Ruhefrist'
        driver.find('tabbedPane').tabCount == 2
        driver.find('layerComboBox').selectedItem == 'bodeneinheiten'

        cleanup:
        driver?.close()
    }

    def "a separator is added to the named menu"() {
        given:
        def menuBar = new JMenuBar()

        when:
        new PlugInMenuHelper(new FeatureInstaller(menuBar, null)).addMenuSeparator(menuName: 'Mellemex')

        then:
        menuBar.getMenu(0).text == 'Mellemex'
        menuBar.getMenu(0).itemCount == 1
    }
}
