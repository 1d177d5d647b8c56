/*
 * Builds a LayerManager with one layer per map entry, named by its key.
 */
package mellemex.jump.util

import com.vividsolutions.jump.feature.FeatureCollection
import com.vividsolutions.jump.workbench.model.LayerManager

class PlugInContextKit {
    static LayerManager buildLayerManager(Map<String, FeatureCollection> layers) {
        def layerManager = new LayerManager()
        layers.each { String name, FeatureCollection featureCollection ->
            layerManager.addLayer(name, featureCollection)
        }
        layerManager
    }
}
