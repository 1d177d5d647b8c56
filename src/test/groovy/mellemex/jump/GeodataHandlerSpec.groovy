/*
 * Spock specification for GeodataHandler, run against one in-memory layer named layer1 that holds
 * nine features with string attributes country and result. setup rebuilds the collection, layer
 * manager and handler before every feature method, so no test sees another's writes. The tests
 * cover listing layers and attributes, collecting distinct values, the exceptions for a missing
 * layer or attribute, and writing a value into matching features.
 */
package mellemex.jump

import com.vividsolutions.jump.feature.AttributeType
import com.vividsolutions.jump.feature.FeatureCollection
import com.vividsolutions.jump.workbench.model.LayerManager
import mellemex.Mellemex
import mellemex.jump.util.FeatureCollectionBuilder
import mellemex.jump.util.PlugInContextKit
import spock.lang.Specification

class GeodataHandlerSpec extends Specification {
        FeatureCollection featureCollection
        LayerManager layerManager
        GeodataHandler geodataHandler

    def setup() {
        featureCollection = new FeatureCollectionBuilder().build {
            schema {
                attribute('country', AttributeType.STRING)
                attribute('result', AttributeType.STRING)
            }
            features {
                // France and Italy each appear twice, so the distinct-values test expects six
                // values from nine features: nine, minus one repeat each, minus the empty country.
                feature(country: 'france', result: '')
                feature(country: 'france', result: '')
                feature(country: 'italy', result: '')
                feature(country: 'spain', result: '')
                feature(country: 'italy', result: '')
                feature(country: 'sweden', result: '')
                feature(country: 'norway', result: '')
                feature(country: 'denmark', result: '')
                // This empty country exists so the distinct-values tests can check that empty
                // strings are left out of the result.
                feature(country: '', result: '')
            }
        }
        // The map key becomes the layer name that every test passes to the handler.
        layerManager = PlugInContextKit.buildLayerManager(layer1: featureCollection)
        geodataHandler = new GeodataHandler(layerManager)
    }

    def "get layer names"() {
        when:
        def layerNames = geodataHandler.getLayerNames()

        then:
        layerNames == ["layer1"]
    }

    def "get attribute names"() {
        when:
        def attributeNames = geodataHandler.getAttributeNames("layer1")

        then:
        attributeNames.sort() == ["country", "result"].sort()
    }

    def "get distinct attribute values without empty string"() {
        when:
        def attributeValues = geodataHandler.getDistinctAttributeValues("layer1", "country")

        then:
        attributeValues.contains("") == false
    }

    def "get distinct attribute values"() {
        when:
        def attributeValues = geodataHandler.getDistinctAttributeValues("layer1", "country")

        then:
        attributeValues.sort() == ["france", "italy", "spain", "sweden", 
            "norway", "denmark"].sort()
    }

    def "get distinct attribute values of an unset and a numeric attribute of the sample layer"() {
        given:
        def sampleHandler = new GeodataHandler(Mellemex.buildExampleLayerManager())

        expect:
        sampleHandler.getDistinctAttributeValues("bodeneinheiten", "ruhefrist_klasse") == []
        sampleHandler.getDistinctAttributeValues("bodeneinheiten", "ruhefrist").size() == 10
    }

    def "get distinct attribute values, layer not found"() {
        when:
        def attributeValues = geodataHandler.getDistinctAttributeValues("nonexisting_layer", "nonexisting_attribute")

        then:
        def exception = thrown(IllegalArgumentException)
        // An exact message match, so changing the handler's text breaks this test.
        exception.getMessage() == "Layer nicht vorhanden"
    }

    def "get distinct attribute values, attribute not found"() {
        when:
        def attributeValues = geodataHandler.getDistinctAttributeValues("layer1", "nonexisting_attribute")

        then:
        def exception = thrown(IllegalArgumentException)
        // A regex prefix match, so any text may follow the fixed start.
        exception.getMessage() ==~ /Nicht erkanntes Attribut.*/
    }

    def "set attribute values"() {
        when:
        geodataHandler.setAttributeRuhefrist("layer1", "country", "france", "result", "foobar")

        then:
        this.featureCollection.getFeatures().each {
            if (it.getAttribute("country") == "france") {
                assert it.getAttribute("result") == "foobar" 
            }
        }
    }
}
