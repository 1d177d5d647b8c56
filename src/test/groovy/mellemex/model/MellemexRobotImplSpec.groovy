/*
 * Spock specification that drives MellemexRobotImpl against the workbook whose path comes from the
 * loaded Mellemex properties. Every feature builds a new robot from that file. Features that reach
 * Excel call initialize before configureModel and calculateRuhefrist, then release the robot in
 * cleanup.
 */
package mellemex.model

import mellemex.util.PropertiesUtils
import spock.lang.Specification

class MellemexRobotImplSpec extends Specification {

    File mellemexWorkbook
    boolean withExcelVisible
    def model

    /**
     * setup runs before each feature, so every feature gets a fresh model and workbook file. Excel
     * stays hidden during initialize.
     */
    def setup() {
        withExcelVisible = false

        model = new MellemexRobotModel(
                bodenartgruppe: "Reinsande - ss (Ss)",
                klimabereich: "KWBA0",
                gewichtLeichnam: "30",
                gewichtSarg: "0",
                sargtiefe: "60",
                bewaesserung: "ohne",
                sargmaterial: "Lär/Kie/Ei",
                abdeckung: "0")

        def properties = PropertiesUtils.loadMellemexProperties()
        mellemexWorkbook = new File(properties.workbookPath)
    }

    def "nach instanzierung wurde excel noch nicht geöffnet"() {
        expect:
        def robot = new MellemexRobotImpl(mellemexWorkbook)
        // The constructor alone leaves workbookHandler null; only initialize sets it.
        robot.workbookHandler == null
    }

    def "modellwerte konfigurieren"() {
        when:
        def robot = new MellemexRobotImpl(mellemexWorkbook)
        robot.initialize(withExcelVisible)
        robot.configureModel(model)

        then:
        robot.workbookHandler.getCellValue(1, 6, 1) == this.model.klimabereich
        // Spock runs cleanup even when then fails, so Excel is shut down either way.
        cleanup:
        robot.shutdown()
    }

    def "berechnung durchführen"() {
        when:
        def robot = new MellemexRobotImpl(mellemexWorkbook)
        robot.initialize(withExcelVisible)
        robot.configureModel(model)
        robot.calculateRuhefrist()

        then:
        robot.getResultJahre() != ""
        robot.getResultKlasse() != null
        cleanup:
        robot.shutdown()
    }

    def "mehrere berechnungen durchführen"() {
        when:
        def robot = new MellemexRobotImpl(mellemexWorkbook)
        robot.initialize(withExcelVisible)
        robot.configureModel(model)
        robot.calculateRuhefrist()
        def ersteJahre = robot.getResultJahre()
        def ersteFormatierteJahre = robot.getFormattedResultJahre()
        model.bodenartgruppe = "Lehmtone - lt (Ts2, Tl, Tu2, Tt)"
        model.sargtiefe = "150"
        robot.configureModel(model)
        robot.calculateRuhefrist()

        then:
        // 12 years for Reinsande, times 1.3 for KWBA0, 1.06 for 30 kg and 1.1 for Lär/Kie/Ei
        Double.valueOf(ersteJahre) == 18.1896d
        ersteFormatierteJahre == "18.19"
        robot.getFormattedResultJahre() == "65.94"
        robot.getResultKlasse() == "4.0"
        cleanup:
        robot.shutdown()
    }
}
