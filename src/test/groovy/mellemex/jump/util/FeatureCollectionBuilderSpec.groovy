/*
 * Checks, with Spock, that FeatureCollectionBuilder turns a nested closure into a JUMP
 * FeatureCollection whose schema, feature count and attribute values match the declarations. The
 * where table makes the method data-driven, and setup gives each run a fresh builder.
 */
package mellemex.jump.util

import com.vividsolutions.jump.feature.AttributeType
import com.vividsolutions.jump.feature.Feature
import com.vividsolutions.jump.feature.FeatureSchema

import spock.lang.Specification

class FeatureCollectionBuilderSpec extends Specification {

    private def featureCollectionBuilder

    def 'FeatureCollection mit einfachem Schema samt Features wird erzeugt'() {
        when: 'eine FeaturesCollection erstellt wird'
        // The schema block declares typed attributes, and each feature call passes a map keyed by
        // those attribute names.
        def featureCollection = featureCollectionBuilder.build {
            schema {
                attribute 'id', AttributeType.INTEGER
                attribute 'name', AttributeType.STRING
            }
            features {
                feature id: 1, name: 'foo'
                feature id: 2, name: 'bar'
                feature id: 3, name: 'baz'
                feature id: 4, name: 'quux'
            }
        }

        then: 'befinden sich alle vier Features in der FeatureCollection'
        assert featureCollection.size() == 4

        def featureSchema = featureCollection.getFeatureSchema()
        assert featureSchema instanceof FeatureSchema

        and: 'hat das FeatureSchema die zwei Attribute mit ihren korrekten Typen'
        assert featureSchema.getAttributeCount() == 2
        assert featureSchema.getAttributeType('id') == AttributeType.INTEGER
        assert featureSchema.getAttributeType('name') == AttributeType.STRING

        def features = featureCollection.getFeatures()
        and: 'haben die Features jeweils zwei Attribute, entsprechend dem FeatureSchema'
        assert features.every {it instanceof Feature}
        // Each feature must carry exactly the two attributes declared in the schema.
        assert features.every {it.getAttributes().size() == 2}

        expect: 'es wurden die Attributwerte korrekt an die Features übergeben'
        // The index assumes features keep their declaration order, so row 2 expects id 3 and name
        // 'baz'.
        features[index].getAttribute('id') == id
        features[index].getAttribute('name') == name

        where: 'die Werte für die Attribute \'id\' und \'name\' überprüft werden'
        // Each of the four rows runs the whole method again, building the collection anew.
        index | id | name
        0     | 1  | 'foo'
        1     | 2  | 'bar'
        2     | 3  | 'baz'
        3     | 4  | 'quux'
    }

    /**
     * Spock calls this before every run, so no builder state carries over between rows.
     */
    private def setup() {
        featureCollectionBuilder = new FeatureCollectionBuilder()
    }
}
