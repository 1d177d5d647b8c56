/*
 * Spock specification whose two identical features each wrap a new empty JFrame in a FEST
 * FrameFixture and show it.
 */
package mellemex.examples.fest

import spock.lang.Specification

import javax.swing.JFrame
import org.fest.swing.fixture.FrameFixture

class MainSpec extends Specification {

    def "example 1"() {

        setup:
        def fixture = new FrameFixture(new JFrame())
        fixture.show()

        // Spock runs this block even when the feature fails, so the frame still gets closed.
        cleanup:
        fixture.close()
        fixture.cleanUp()

    }

    def "example 2"() {

        setup:
        def fixture = new FrameFixture(new JFrame())
        fixture.show()

        cleanup:
        fixture.close()
        fixture.cleanUp()

    }
}
