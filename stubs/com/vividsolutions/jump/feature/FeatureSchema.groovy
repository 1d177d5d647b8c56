/*
 * Stand-in for OpenJUMP, which is not served: ordered attribute names with their types.
 */
package com.vividsolutions.jump.feature

class FeatureSchema {
    private List<String> names = []
    private List<AttributeType> types = []

    void addAttribute(String name, AttributeType type) {
        names << name
        types << type
    }

    int getAttributeCount() {
        names.size()
    }

    /**
     * Here and in getAttributeType(int), a past-the-end index gives null; OpenJUMP throws.
     */
    String getAttributeName(int index) {
        names[index]
    }

    AttributeType getAttributeType(int index) {
        types[index]
    }

    AttributeType getAttributeType(String name) {
        types[getAttributeIndex(name)]
    }

    int getAttributeIndex(String name) {
        def index = names.indexOf(name)
        if (index < 0) {
            throw new IllegalArgumentException("Nicht erkanntes Attribut: ${name}")
        }
        index
    }
}
