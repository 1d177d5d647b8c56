/*
 * Stand-in for OpenJUMP, which is not served: a named layer over a feature collection.
 */
package com.vividsolutions.jump.workbench.model

import com.vividsolutions.jump.feature.FeatureCollection

class Layer {
    private String name
    private FeatureCollection featureCollection

    Layer(String name, FeatureCollection featureCollection) {
        this.name = name
        this.featureCollection = featureCollection
    }

    String getName() {
        name
    }

    FeatureCollection getFeatureCollectionWrapper() {
        featureCollection
    }
}
