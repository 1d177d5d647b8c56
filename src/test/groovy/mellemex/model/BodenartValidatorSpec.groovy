/*
 * Spock test of BodenartValidator's lookup and validation for one known and one unknown soil code.
 */
package mellemex.model

import spock.lang.Specification

class BodenartValidatorSpec extends Specification {

    def 'basic tests'() {
        // Every comparison here is an implicit assertion.
        expect:
    	def validator = new BodenartValidator()
        validator.findBodenartgruppe('Su3') == 'us'
        validator.findBodenartgruppe('abcde') == null

        validator.validateBodenart('Su3') == true
        validator.validateBodenart('abcde') == false
    }
}
