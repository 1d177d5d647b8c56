/*
 * Stand-in for OpenJUMP, which is not served: an in-memory feature collection.
 */
package com.vividsolutions.jump.feature

class FeatureDataset implements FeatureCollection {
    private FeatureSchema featureSchema
    private List<Feature> features = []

    FeatureDataset(FeatureSchema featureSchema) {
        this.featureSchema = featureSchema
    }

    FeatureSchema getFeatureSchema() {
        featureSchema
    }

    List<Feature> getFeatures() {
        features
    }

    int size() {
        features.size()
    }

    void add(Feature feature) {
        features << feature
    }
}
