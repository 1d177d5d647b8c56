/*
 * Stand-in for OpenJUMP, which is not served: what the workbench hands to extensions and plug-ins.
 */
package com.vividsolutions.jump.workbench.plugin

import com.vividsolutions.jump.workbench.model.LayerManager
import com.vividsolutions.jump.workbench.ui.plugin.FeatureInstaller
import javax.swing.JMenuBar

class PlugInContext {
    private LayerManager layerManager
    private FeatureInstaller featureInstaller

    PlugInContext(LayerManager layerManager, JMenuBar menuBar) {
        this.layerManager = layerManager
        this.featureInstaller = new FeatureInstaller(menuBar, this)
    }

    LayerManager getLayerManager() {
        layerManager
    }

    FeatureInstaller getFeatureInstaller() {
        featureInstaller
    }
}
