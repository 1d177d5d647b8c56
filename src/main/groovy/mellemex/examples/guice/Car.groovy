/*
 * Car gets its Engine from Guice by constructor injection and keeps it in a read-only field.
 */
package mellemex.examples.guice

import com.google.inject.Inject

class Car {
  final Engine engine

  @Inject
  Car(Engine engine) {
    this.engine = engine
  }

}
