/*
 * Wraps a JUMP LayerManager to list layer names, the attribute names of a layer's schema and the
 * distinct non-blank values of one attribute, and to write a value into every feature whose
 * attribute matches a given value. Each layer-specific method first resolves the layer by name
 * through getLayer, which throws when the name is unknown.
 */
package mellemex.jump

import com.vividsolutions.jump.feature.AttributeType
import com.vividsolutions.jump.feature.Feature
import com.vividsolutions.jump.feature.FeatureSchema
import com.vividsolutions.jump.workbench.model.Layer
import com.vividsolutions.jump.workbench.model.LayerManager

class GeodataHandler {

    private LayerManager layerManager

    GeodataHandler(LayerManager layerManager) {
        this.layerManager = layerManager
    }

    List<String> getLayerNames(AttributeType attributeType = null) {
        def data = []
        // Names are collected in the order the LayerManager returns its layers.
        for (Layer layer in layerManager.getLayers()) {
            data << layer.getName()
        }
        return data
    }

    List<String> getAttributeNames(String layerName, AttributeType attributeType = null) {
        def layer = getLayer(layerName)
        def featureSchema = layer.getFeatureCollectionWrapper().getFeatureSchema()
        def attributes = getSchemaAttributeNames(featureSchema)
        def data = []
        for (attributeName in attributes) {
            data << attributeName
        }
        return data
    }

    List<String> getDistinctAttributeValues(String layerName, String attributeName) {
        def layer = getLayer(layerName)
        def attributeValues = []
        for (Feature feature in layer.getFeatureCollectionWrapper().getFeatures()) {
            def attributeValue = feature.getAttribute(attributeName)
            // The contains check compares each value against all values kept so far, so the list
            // holds first-seen order without duplicates, and unset values and values that are empty
            // after trimming are dropped.
            if (!attributeValues.contains(attributeValue) && attributeValue != null && attributeValue.toString().trim() != "") {
                attributeValues << attributeValue
            }
        }
        return attributeValues
    }

    void setAttributeRuhefrist(String layerName, String bodenartField, String bodenart, String ruhefristField, String ruhefrist) {
        def layer = getLayer(layerName)
        // Builds a one-entry map keyed by the ruhefrist field name, e.g. bodenart "Sand" and
        // ruhefrist "20" set that field to "20", or to 20.0 where it is a DOUBLE field, on every
        // feature whose bodenartField equals "Sand".
        def attributeData = ["${ruhefristField}": ruhefrist]
        
        setAttributeValues(layer, bodenartField, bodenart, attributeData)
    }

    // Writes all entries of attributeData into every feature whose bodenartField equals bodenart
    private void setAttributeValues(Layer layer, String bodenartField, String bodenart, Map<String, String> attributeData) {
        def featureCollection = layer.getFeatureCollectionWrapper()
        def featureSchema = featureCollection.getFeatureSchema()
        featureCollection.getFeatures().each { Feature feature ->
            if (feature.getAttribute(bodenartField) == bodenart) {
                attributeData.each { String key, String value ->
                    feature.setAttribute(key, featureSchema.getAttributeType(key) == AttributeType.DOUBLE ? value.toDouble() : value)
                }
            }
        }
    }

    private Layer getLayer(String layerName) {
        def layer = layerManager.getLayer(layerName)
        if (layer==null) {
            throw new IllegalArgumentException("Layer nicht vorhanden")
        }
        return layer
    }

    private List<String> getSchemaAttributeNames(FeatureSchema featureSchema) {
        def attributes = getSchemaAttributes(featureSchema)
        return attributes.keySet().toList()
    }

    private Map<String, AttributeType> getSchemaAttributes(FeatureSchema featureSchema) {
        def attributes = [:]
        // Indices run from 0 to count minus one; the [:] literal is a LinkedHashMap, so names keep
        // schema order.
        for (attributeIndex in 0..<featureSchema.getAttributeCount()) {
            attributes[featureSchema.getAttributeName(attributeIndex)] = featureSchema.getAttributeType(attributeIndex)
        }
        return attributes
    }
    
}
