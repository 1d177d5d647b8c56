/*
 * Stand-in for OpenJUMP, which is not served: features that share one schema.
 */
package com.vividsolutions.jump.feature

interface FeatureCollection {
    FeatureSchema getFeatureSchema()

    List<Feature> getFeatures()

    int size()

    void add(Feature feature)
}
