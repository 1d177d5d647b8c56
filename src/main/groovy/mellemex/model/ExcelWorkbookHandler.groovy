/*
 * Controls one Excel application through COM, using Scriptom. Call activateExcel first: the other
 * methods reach Excel through the excelHandler it creates. Only one workbook at a time is held in
 * currentWorkbook. loadWorkbook sets it and closeWorkbookWithoutSave clears it, and cell reads,
 * cell writes and macro runs all act on that workbook. releaseExcel drops the application
 * reference and releases the COM apartment.
 */
package mellemex.model

import org.codehaus.groovy.scriptom.ActiveXObject
import org.codehaus.groovy.scriptom.Scriptom

/**
 * Handler class to start an Excel instance and load/close workbooks.
 */
class ExcelWorkbookHandler {
    private ActiveXObject excelHandler
    private ActiveXObject currentWorkbook

    /**
     * Get the Excel application handler
     * @return Excel application, null if Excel is not activated
     */
    ActiveXObject getExcelHandler() {
        return excelHandler
    }

    /**
     * Start Excel
     * @param withExcelVisible true, if Excel windows should be visible
     */
    void activateExcel(boolean withExcelVisible) {

        excelHandler = new ActiveXObject("Excel.Application")
        excelHandler.Visible = withExcelVisible
    }

    /**
     * Is Excel visible?
     * @return true, if Excel is activated and visible
     */
    boolean isExcelVisible() {

        if (excelHandler != null) {
            return excelHandler.Visible
        } else {
            return false
        }
    }

    /**
     * Release Excel worker
     */
    void releaseExcel() {

        // Excel quits only when no workbooks remain open, so it keeps running while any workbook
        // is still open, and the reference is dropped either way.
        if (excelHandler.Workbooks.Count == 0)
            excelHandler.Quit()
        excelHandler = null
        Scriptom.releaseApartment()
    }

    /**
     * Load workbook
     * @param excelWorkbookFile Workbook to be loaded
     */
    void loadWorkbook(File excelWorkbookFile) {

        // Groovy's assert always runs, so loading a second file before closing the first fails
        // with an AssertionError.
        assert this.currentWorkbook == null  // only one file can be loaded and worked on at the same time

        def excelWorkbookPath = excelWorkbookFile.getAbsolutePath()
        currentWorkbook = excelHandler.Workbooks.Open(excelWorkbookPath)
        currentWorkbook.Activate()
    }

    /**
     * Close workbook without saving it
     */
    void closeWorkbookWithoutSave() {
        if (currentWorkbook == null)
            throw new Exception("Das Arbeitsblatt wurde nicht geladen.")
        currentWorkbook.Close(false)
        currentWorkbook = null
    }

    /**
     * Close workbooks if found without save it
     * @param workbookNames Workbooks to be closed
     */
    void closeWorkbooksIfOpenWithoutSave(List<String> workbookNames) {

        // Workbooks are matched by their exact Name as Excel shows it, and listed names that are
        // not open are ignored. A closed current workbook is no longer the current one.
        if (currentWorkbook?.Name in workbookNames)
            currentWorkbook = null
        for (workbook in excelHandler.Workbooks) {
            if (workbook.Name in workbookNames)
                workbook.Close(false)
        }
    }

    /**
     * Set value to the current worksheet in an Excel cell
     * @param sheetIndex Worksheet index
     * @param row Row index
     * @param col Col index
     * @param value Value
     */
    void setCellValue(int sheetIndex, int row, int col, String value) {
        if (currentWorkbook == null)
            throw new Exception("Das Arbeitsblatt wurde nicht geladen.")
        // The workbook is activated again before each access, because another workbook may have
        // become active in the meantime.
        currentWorkbook.Activate()
        // Only the upper bound is checked, and Excel sheet indices start at 1: with 3 sheets,
        // index 4 throws here, while index 0 is passed on to Excel.
        if (sheetIndex > currentWorkbook.Sheets.Count)
            throw new Exception("Das Arbeitsblatt ist nicht vorhanden.")
        def worksheet = currentWorkbook.Sheets(sheetIndex)
        worksheet.Cells(row, col).Value = value
    }

    /**
     * Get the value for the current worksheet from an Excel cell
     * @param sheetIndex Work sheet index
     * @param row Row index
     * @param col Col index
     * @return Cell value
     */
    String getCellValue(int sheetIndex, int row, int col) {

        if (currentWorkbook == null)
            throw new Exception("Das Arbeitsblatt wurde nicht geladen.")

        currentWorkbook.Activate()
        if (sheetIndex > currentWorkbook.Sheets.Count)
            throw new Exception("Das Arbeitsblatt ist nicht vorhanden.")

        def worksheet = currentWorkbook.Sheets(sheetIndex)
        // The untyped COM value is coerced to String by the declared return type.
        return worksheet.Cells(row, col).Value
    }

    /**
     * Run a macro for the active worksheet
     * @param macroName Name of macro to run
     */
    void runMacro(String macroName) {

        // The macro is addressed as WorkbookName!MacroName, so it resolves inside the loaded
        // workbook, which must be set.
        excelHandler.Run("${currentWorkbook.Name}!${macroName}")
    }
}
