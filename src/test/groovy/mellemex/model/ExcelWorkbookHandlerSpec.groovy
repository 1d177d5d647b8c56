/*
 * Spock tests that drive ExcelWorkbookHandler against a running Excel instance. Each feature
 * activates Excel and, except the first, loads the workbook configured in the Mellemex properties.
 * It then runs one operation and releases Excel again. setup runs before every feature, so each
 * feature gets its own handler and reads the path afresh. Checks read the open workbook count
 * through getExcelHandler(), where zero means nothing was left open.
 */
package mellemex.model

import mellemex.util.PropertiesUtils
import spock.lang.Specification

class ExcelWorkbookHandlerSpec extends Specification {
    File mellemexWorkbook
    boolean withExcelVisible

    def setup () {
        // The loaded properties must contain workbookPath; every feature except the first opens
        // this file.
        def properties   = PropertiesUtils.loadMellemexProperties()
        mellemexWorkbook = new File(properties.workbookPath)
        // False keeps Excel hidden while the tests run.
        withExcelVisible = false
    }

    def "excel aktivieren und beenden"() {
        when:
        def excel = new ExcelWorkbookHandler()
        excel.activateExcel withExcelVisible

        then:
        excel.getExcelHandler().Workbooks.Count == 0

        when:
        excel.releaseExcel()

        then:
        excel.getExcelHandler() == null
    }

    def "mappe öffnen und schließen"() {
        def excel = new ExcelWorkbookHandler()
        excel.activateExcel withExcelVisible

        expect:
        excel.loadWorkbook(this.mellemexWorkbook)
        excel.currentWorkbook != null
        excel.closeWorkbookWithoutSave()
        // Closing the only loaded workbook should bring the count back to zero.
        excel.getExcelHandler().Workbooks.Count == 0

        // Spock runs cleanup even when a condition fails, so Excel is released either way.
        cleanup:
        excel.releaseExcel()
    }

    def "bestimmte mappen schließen können"() {
        def excel = new ExcelWorkbookHandler()

        when:
        excel.activateExcel withExcelVisible
        excel.loadWorkbook(mellemexWorkbook)
        // Only the bare file name, wrapped in a list, selects which open workbooks to close.
        excel.closeWorkbooksIfOpenWithoutSave([mellemexWorkbook.getName()])

        then:
        excel.getExcelHandler().Workbooks.Count == 0

        cleanup:
        excel.releaseExcel()
    }

    def "zellwert setzen und holen"() {
        def excel = new ExcelWorkbookHandler()

        when:
        excel.activateExcel withExcelVisible
        excel.loadWorkbook(mellemexWorkbook)
        // The test only needs setCellValue and getCellValue to address the same cell.
        excel.setCellValue(1, 1, 1, "foobar")

        then:
        excel.getCellValue(1, 1, 1) == "foobar"

        cleanup:
        excel.closeWorkbookWithoutSave()
        excel.releaseExcel()
    }

    def "makro ausführen"() {
        def excel = new ExcelWorkbookHandler()
        excel.activateExcel withExcelVisible
        excel.loadWorkbook(mellemexWorkbook)

        expect:
        excel.runMacro("deactivateMsgBoxes")

        cleanup:
        excel.closeWorkbookWithoutSave()
        excel.releaseExcel()
    }
}
