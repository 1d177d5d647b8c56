/*
 * Holds the eight robot input values as plain strings, with no parsing, validation or defaults.
 */
package mellemex.model

/**
 * Model für den Mellemex-Robot
 */
class MellemexRobotModel {

	String bodenartgruppe
	String klimabereich
	String gewichtLeichnam
	String gewichtSarg
	String sargtiefe
	String bewaesserung
	String sargmaterial
	String abdeckung

}
