package mellemex.examples.java

import spock.lang.Specification

class MainSpec extends Specification {
	def "test"() {
		expect:
		def main = new Main()
		// Passes only if the result is Groovy-truthy: not null, false, zero or empty.
		assert main.runNextCalculation()
	}
}
