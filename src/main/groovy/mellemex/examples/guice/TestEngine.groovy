/*
 * An empty Engine implementation that adds no members of its own.
 */
package mellemex.examples.guice

class TestEngine implements Engine {
}
