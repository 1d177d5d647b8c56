/*
 * The Engine that Guice injects unless a module binds another one.
 */
package mellemex.examples.guice

class MercedesEngine implements Engine {
}
