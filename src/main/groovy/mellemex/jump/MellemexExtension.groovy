/*
 * Adds a "Mellemex" main menu to the workbench when the extension is configured. It uses
 * PlugInMenuHelper to put one item, "Berechnung Ruhefrist", in that menu, and the item is bound to
 * a new MellemexPlugIn instance.
 */
package mellemex.jump

import com.vividsolutions.jump.workbench.plugin.Extension
import com.vividsolutions.jump.workbench.plugin.PlugInContext
import mellemex.jump.util.PlugInMenuHelper

public class MellemexExtension  extends Extension{
	public void configure(PlugInContext context) {
		def featureInstaller = context.getFeatureInstaller()
		
		def menuHelper = new PlugInMenuHelper(featureInstaller)

		menuHelper.addMainMenuItem(
				menuName: "Mellemex", 
				menuItemName: "Berechnung Ruhefrist", 
                                plugin: new MellemexPlugIn() , 
				icon: null, 
				assertions: { null } )
	}
}
