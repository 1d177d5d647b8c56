/*
 * Empty interface that Guice binds to MercedesEngine by default, unless a module binds it
 * explicitly.
 */
package mellemex.examples.guice

import com.google.inject.ImplementedBy

@ImplementedBy(MercedesEngine)
interface Engine {
}
