/*
 * Spock tests for ClosureBooleanEnableCheck.build: a check passes by returning null when its
 * closure yields true, and on false returns the given message, or an empty string if none was
 * given.
 */
package mellemex.jump.util

import spock.lang.Specification

class ClosureBooleanEnableCheckSpec extends Specification {
    def 'successful enable check without message'() {
        expect:
        def enableCheck = ClosureBooleanEnableCheck.build {
            return true
        }

        enableCheck.check(null) == null
    }

    def 'failing enable check without message'() {
        expect:
        def enableCheck = ClosureBooleanEnableCheck.build {
            return false
        }

        // An empty string, not null, marks failure when no message was built in.
        enableCheck.check(null) == ''
    }

    def 'successful enable check with message'() {
        expect:
        def enableCheck = ClosureBooleanEnableCheck.build('message') {
            return true
        }

        enableCheck.check(null) == null
    }

    def 'failing enable check with message'() {
        expect:
        def enableCheck = ClosureBooleanEnableCheck.build('message') {
            return false
        }

        enableCheck.check(null) == 'message'
    }
}
