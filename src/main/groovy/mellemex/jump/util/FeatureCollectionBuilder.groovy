/*
 * Builds an in-memory JUMP FeatureCollection through a nested closure DSL, setting this builder as
 * each closure's delegate so schema, attribute, features and feature calls inside reach it. schema
 * must run before features, because features creates the dataset from the current schema, and each
 * feature call then adds one BasicFeature to that dataset.
 */
package mellemex.jump.util

import com.vividsolutions.jump.feature.AttributeType
import com.vividsolutions.jump.feature.BasicFeature
import com.vividsolutions.jump.feature.FeatureCollection
import com.vividsolutions.jump.feature.FeatureDataset
import com.vividsolutions.jump.feature.FeatureSchema

class FeatureCollectionBuilder {

    private def featureSchema
    private def featureCollection

    FeatureCollection build(Closure closure){
        closure.delegate = this
        closure()
        return featureCollection
    }

    FeatureSchema schema(Closure closure){
        featureSchema = new FeatureSchema()

        closure.delegate = this
        closure()
        return featureSchema
    }

    void attribute(String name, AttributeType type){
        featureSchema.addAttribute(name, type)
    }

    void features(Closure closure){
        // A second features call replaces the earlier dataset, so build returns only the last one.
        featureCollection = new FeatureDataset(featureSchema)
        closure.delegate = this
        closure()
    }

    void feature(Map attributes){
        def basicFeature = new BasicFeature(featureCollection.featureSchema)

        attributes.each { String name, Object value ->
            basicFeature.setAttribute(name, value)
        }

        featureCollection.add(basicFeature)
    }
}
