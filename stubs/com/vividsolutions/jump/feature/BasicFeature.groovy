/*
 * Stand-in for OpenJUMP, which is not served: holds one value per attribute of its schema.
 */
package com.vividsolutions.jump.feature

class BasicFeature implements Feature {
    private FeatureSchema schema
    private Object[] attributes

    BasicFeature(FeatureSchema schema) {
        this.schema = schema
        attributes = new Object[schema.getAttributeCount()]
    }

    Object getAttribute(String name) {
        attributes[schema.getAttributeIndex(name)]
    }

    void setAttribute(String name, Object value) {
        attributes[schema.getAttributeIndex(name)] = value
    }

    Object[] getAttributes() {
        attributes
    }
}
