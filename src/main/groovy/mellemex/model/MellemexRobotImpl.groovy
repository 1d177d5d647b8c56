package mellemex.model

import java.text.DecimalFormat

/**
 * Drives a spreadsheet workbook through ExcelWorkbookHandler. initialize must run before
 * configureModel and calculateRuhefrist, because each of them uses the handler that initialize
 * creates.
 */
class MellemexRobotImpl implements MellemexRobot {

    private File mellemexWorkbook
    private ExcelWorkbookHandler workbookHandler
    private String resultJahre
    private String resultKlasse

    /**
     * Only stores the file. No spreadsheet application is started until initialize runs.
     */
    MellemexRobotImpl(File mellemexWorkbook) {
        this.mellemexWorkbook = mellemexWorkbook
    }

    void initialize(boolean withExcelVisible) {
        workbookHandler = new ExcelWorkbookHandler()
        workbookHandler.activateExcel(withExcelVisible)
        workbookHandler.loadWorkbook(mellemexWorkbook)
    }

    void shutdown() {
        // Closes the workbook without saving, so the values written by configureModel never reach
        // the file on disk.
        workbookHandler.closeWorkbookWithoutSave()
        workbookHandler.releaseExcel()
    }

    void configureModel(MellemexRobotModel model) {

        // The separator is a hard-coded backslash. Example: a workbook in C:\data gives
        // "C:\data\".
        def workingDir = mellemexWorkbook.getParentFile().getAbsolutePath() + "\\"

        //
        // fill cells of tabelleneingabe sheet
        //
        Integer sheetIndex = 1

        workbookHandler.setCellValue(sheetIndex, 28, 4, workingDir) //  directory of the workbook, with trailing backslash

        workbookHandler.setCellValue(sheetIndex, 6, 1, model.klimabereich) //  'B6' Eingabe-Klimaregion
        workbookHandler.setCellValue(sheetIndex, 9, 1, model.bodenartgruppe) //  'B9' Eingabe-Bodenartgruppe
        workbookHandler.setCellValue(sheetIndex, 12, 1, model.gewichtLeichnam) //  'B12' Eingabe-Gewicht Leichnam
        workbookHandler.setCellValue(sheetIndex, 15, 1, model.gewichtSarg) //  'B15' Eingabe-Gewicht Sarg
        workbookHandler.setCellValue(sheetIndex, 18, 1, model.sargtiefe) //  'B18' Eingabe-Sargtiefe
        workbookHandler.setCellValue(sheetIndex, 21, 1, model.bewaesserung) //  'B21' Sollten die Grabstelle vor der Verfüllung wässern ?
        workbookHandler.setCellValue(sheetIndex, 24, 1, model.sargmaterial) //  'B24' Eingabe-Sargmaterial
        workbookHandler.setCellValue(sheetIndex, 27, 1, model.abdeckung) //  'B27' Eingabe-Abdeckung

    }

    void calculateRuhefrist() {
        assert this.workbookHandler != null

        // Runs the three workbook macros in this fixed order before any result cell is read.
        workbookHandler.runMacro("deactivateMsgBoxes")
        workbookHandler.runMacro("Tabelle1.aktualisiereKlimaBoden" )
        workbookHandler.runMacro("einlesen" )

        Integer sheetIndex = 1
        // Reads the results from row 25, columns 9 and 12, of the sheet the inputs went to. Both
        // fields stay null until this method runs.
        resultJahre = workbookHandler.getCellValue(sheetIndex, 25, 9)
        resultKlasse = workbookHandler.getCellValue(sheetIndex, 25, 12)
    }

    String getResultJahre() {
        resultJahre
    }

    /**
     * Example: "12.3456" becomes "12.35" and "12.0" becomes "12", using the default locale's
     * decimal separator. A null value throws, as does non-numeric cell text.
     */
    public String getFormattedResultJahre() {
        def jahre = getResultJahre()
        def format = new DecimalFormat("#.##")
        format.format(Double.valueOf(jahre))
    }

    String getResultKlasse() {
        resultKlasse
    }
}
