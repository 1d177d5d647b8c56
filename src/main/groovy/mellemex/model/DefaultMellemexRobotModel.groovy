/*
 * Model subclass whose constructor presets the parent's properties with fixed defaults, numeric
 * values kept as strings.
 */
package mellemex.model

class DefaultMellemexRobotModel extends MellemexRobotModel {
    DefaultMellemexRobotModel() {
        gewichtLeichnam = '70'
        gewichtSarg='50'
        sargtiefe='90'
        bewaesserung='ohne'
        sargmaterial='Fichte/Buche'
        abdeckung='0'
    }
}
