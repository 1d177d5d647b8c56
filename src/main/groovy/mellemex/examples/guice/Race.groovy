/*
 * Holds the Car that Guice injects through the constructor as the read-only winner.
 */
package mellemex.examples.guice

import com.google.inject.Inject

class Race {
	
	final Car winner

	@Inject Race(Car winner) {
		this.winner = winner
	}
	
}
