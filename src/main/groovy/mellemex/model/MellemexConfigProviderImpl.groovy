/*
 * Loads the option lists for the selection menus from the "Werte" sheet of an Excel workbook
 * through JExcelAPI. The file constructor opens the sheet and then finds the title cell in column
 * 0. It reads the header row below the title from left to right. It then collects each recognised
 * column's values downward. The getters return those lists by short key, and they give null when a
 * key was never loaded.
 */
package mellemex.model

import jxl.Cell
import jxl.Sheet
import jxl.Workbook

class MellemexConfigProviderImpl implements MellemexConfigProvider {

    private Workbook workbook
    private Sheet sheet
    private final String sheetName = "Werte"

    private final String cellValueTableHeader = "Definition der Auswahlmenues"
    /**
     * Maps header text in the sheet to the short keys the getters use. The header scan stops at
     * the first cell not found here.
     */
    private final Map<String, String> cellValueColumnHeaders = [
            "Klimabereich": "klimabereich",
            "Bodenart": "bodenart",
            "Abdeckung": "abdeckung",
            "Gewicht_Leichnam": "gewichtLeichnam",
            "Gewicht_Sarg": "gewichtSarg",
            "Sargoberkante": "tiefeSargoberkante",
            "Bewässerung": "bewaesserung",
            "Sargholz": "sargholz"
    ]

    private Map<String, List<String>> configurationValues = [:]

    /**
     * Leaves configurationValues empty, so every getter returns null.
     */
    MellemexConfigProviderImpl() {
    }

    MellemexConfigProviderImpl(File mellemexWerteWorkbook) {
        // The sheet must be set before initConfigurationValues reads it, so this order is
        // required.
        initWorkbookSheet(mellemexWerteWorkbook)
        initConfigurationValues()
        workbook.close()
    }

    List<String> getKlimabereichValues() {
        return configurationValues['klimabereich']
    }

    List<String> getBodenartValues() {
        return configurationValues['bodenart']
    }

    List<String> getAbdeckungValues() {
        return configurationValues['abdeckung']
    }

    List<String> getGewichtLeichnamValues() {
        return configurationValues['gewichtLeichnam']
    }

    List<String> getGewichtSargValues() {
        return configurationValues['gewichtSarg']
    }

    List<String> getTiefeSargoberkanteValues() {
        return configurationValues['tiefeSargoberkante']
    }

    List<String> getBewaesserungValues() {
        return configurationValues['bewaesserung']
    }

    List<String> getSargholzValues() {
        return configurationValues['sargholz']
    }

    private Sheet initWorkbookSheet(File mellemexWerteWorkbook) {
        workbook = Workbook.getWorkbook(mellemexWerteWorkbook)
        sheet = workbook.getSheet(sheetName)
    }

    private void initConfigurationValues() {
        def columnHeaderCells = fetchColumnHeaderCells()

        def configValues = [:]
        columnHeaderCells.each { String key, Cell value ->
            configValues[key] = fetchColumnData(value)
        }

        configurationValues = configValues
    }

    private Cell findCellTableHeader() {
        def tableHeader = null
        // Scans only column 0, top to bottom, and keeps the first match. It yields null when no
        // title exists.
        for (int row in (0..<sheet.rows)) {
            def cell = sheet.getCell(0, row)
            if (cell.contents.trim() == cellValueTableHeader) {
                tableHeader = cell
                break
            }
        }
        tableHeader
    }

    private Map<String, Cell> fetchColumnHeaderCells() {
        def cellTableHeader = findCellTableHeader()

        // Column headers are expected on the row directly below the title.
        def tableColumnHeadersRow = cellTableHeader.row + 1

        def tableColumnCells = [:]
        for (int column in (0..<sheet.columns)) {
            def cell = sheet.getCell(column, tableColumnHeadersRow)
            def cellContents = cell.contents.trim()
            // Headers must be contiguous from column A. With known headers in A to C and an empty
            // D, three keys load and later columns are ignored.
            if (!cellValueColumnHeaders.containsKey(cellContents)) {
                break
            }

            def shortColumnName = cellValueColumnHeaders[cellContents]
            tableColumnCells[shortColumnName] = cell
        }
        tableColumnCells
    }

    private List<String> fetchColumnData(Cell columnHeader) {
        def startRow = columnHeader.row + 1
        def columnData = []

        for (int row in (startRow..<sheet.rows)) {
            def cell = sheet.getCell(columnHeader.column, row)
            def cellContents = cell.contents.trim()
            // Reading stops at the first blank cell after trimming. A column holding "a", "b", "",
            // "c" yields [a, b].
            if (!(cellContents.size() > 0)) {
                break
            }

            columnData << cellContents
        }

        columnData
    }
}
