/*
 * Stand-in for OpenJUMP, which is not served: the layers of the workbench in the order they were added.
 */
package com.vividsolutions.jump.workbench.model

import com.vividsolutions.jump.feature.FeatureCollection

class LayerManager {
    private List<Layer> layers = []

    Layer addLayer(String name, FeatureCollection featureCollection) {
        def layer = new Layer(name, featureCollection)
        layers << layer
        layer
    }

    List<Layer> getLayers() {
        layers
    }

    Layer getLayer(String name) {
        layers.find { it.getName() == name }
    }
}
