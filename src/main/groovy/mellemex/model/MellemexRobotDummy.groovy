/*
 * Fakes a MellemexRobot: initialize and configureModel only set flags, which calculateRuhefrist
 * asserts before optionally sleeping and storing a random year string and a fixed class string for
 * the getters.
 */
package mellemex.model

class MellemexRobotDummy implements MellemexRobot {
	private boolean configured = false
	private boolean initialized = false
	private Integer sleepDuration
	private String resultJahre
	private String resultKlasse
	
	MellemexRobotDummy(Integer sleepDuration = 0) {
		this.sleepDuration = sleepDuration
	}

	@Override
	void initialize(boolean withExcelVisible) {
		initialized = true
	}

	@Override
	void shutdown() {
		initialized = false
	}

	@Override
	void configureModel(MellemexRobotModel model) {
		configured = true
	}

	@Override
	void calculateRuhefrist() {
		// Fails unless initialize ran after the last shutdown and configureModel ran at least
		// once.
		assert this.initialized && this.configured
		
		if (sleepDuration > 0)
			Thread.sleep(sleepDuration)

		// Yields a decimal string from 0 up to but excluding 15.
		resultJahre = (new Random().nextDouble() * 15.0).toString()
		resultKlasse = "1.0"		
	}

	@Override
	String getResultJahre() {
		assert this.configured
		return resultJahre
	}

	@Override
	String getResultKlasse() {
		assert this.configured
		return resultKlasse
	}
}
