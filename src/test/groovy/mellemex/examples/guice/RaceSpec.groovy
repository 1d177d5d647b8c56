/*
 * Checks that Guice gives a Race whose winner's engine is a MercedesEngine without a module, and a
 * TestEngine once a module binds Engine to TestEngine.
 */
package mellemex.examples.guice

import com.google.inject.AbstractModule
import com.google.inject.Guice
import spock.lang.Specification

class RaceSpec extends Specification {

    def "the engine is a MercedesEngine unless a module binds another one"() {
        expect:
        Guice.createInjector().getInstance(Race).winner.engine instanceof MercedesEngine
        Guice.createInjector(new AbstractModule() {
            protected void configure() {
                bind(Engine).to(TestEngine)
            }
        }).getInstance(Race).winner.engine instanceof TestEngine
    }
}
