/*
 * Menu action that passes the workbench's layer manager to Mellemex.startMellemex, with the
 * standalone flag set to false, and returns that call's result from execute.
 */
package mellemex.jump

import com.vividsolutions.jump.workbench.plugin.AbstractPlugIn
import com.vividsolutions.jump.workbench.plugin.PlugInContext
import mellemex.Mellemex

public class MellemexPlugIn extends AbstractPlugIn {
	public void initialize(PlugInContext pluginContext) {		
	}

	public boolean execute(PlugInContext pluginContext) {		
		def layerManager = pluginContext.getLayerManager()
		def isStandalone = false
		return Mellemex.startMellemex( layerManager, isStandalone )
	}
}
