/*
 * Stand-in for Excel, which is not available: workbooks read with Apache POI (HSSF, .xls) and kept
 * in memory, never saved. Rows and columns count from 1 as in Excel, and running a macro
 * recalculates every formula of its workbook.
 */
package org.codehaus.groovy.scriptom

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.Sheet

class ExcelApplication {
    boolean Visible
    ExcelWorkbooks Workbooks = new ExcelWorkbooks()

    void Run(String macro) {
        def workbookName = macro.substring(0, macro.indexOf('!'))
        def workbook = Workbooks.open.find { it.Name == workbookName }
        if (workbook == null) {
            throw new IllegalArgumentException("Makro nicht gefunden: ${macro}")
        }
        HSSFFormulaEvaluator.evaluateAllFormulaCells(workbook.workbook)
    }

    void Quit() {
        Workbooks.open.clear()
    }
}

class ExcelWorkbooks implements Iterable<ExcelWorkbook> {
    List<ExcelWorkbook> open = []

    int getCount() {
        open.size()
    }

    ActiveXObject Open(String path) {
        def file = new File(path)
        def workbook = new ExcelWorkbook(Name: file.name, workbook: file.withInputStream { new HSSFWorkbook(it) }, workbooks: this)
        open << workbook
        ActiveXObject.wrap(workbook)
    }

    Iterator<ExcelWorkbook> iterator() {
        open.toList().iterator()
    }
}

class ExcelWorkbook {
    String Name
    HSSFWorkbook workbook
    ExcelWorkbooks workbooks

    void Activate() {
    }

    void Close(boolean saveChanges) {
        workbooks.open.remove(this)
    }

    ExcelSheets getSheets() {
        new ExcelSheets(workbook: workbook)
    }

    ExcelSheet Sheets(int index) {
        new ExcelSheet(sheet: workbook.getSheetAt(index - 1))
    }
}

class ExcelSheets {
    HSSFWorkbook workbook

    int getCount() {
        workbook.numberOfSheets
    }
}

class ExcelSheet {
    Sheet sheet

    ExcelRange Cells(int row, int col) {
        def sheetRow = sheet.getRow(row - 1) ?: sheet.createRow(row - 1)
        new ExcelRange(cell: sheetRow.getCell(col - 1) ?: sheetRow.createCell(col - 1))
    }
}

class ExcelRange {
    Cell cell

    // Excel names the property Value.
    Object propertyMissing(String name) {
        this."${name.uncapitalize()}"
    }

    void propertyMissing(String name, Object value) {
        this."${name.uncapitalize()}" = value
    }

    Object getValue() {
        def type = cell.cellType == CellType.FORMULA ? cell.cachedFormulaResultType : cell.cellType
        switch (type) {
            case CellType.NUMERIC: return cell.numericCellValue
            case CellType.STRING: return cell.stringCellValue
            case CellType.BOOLEAN: return cell.booleanCellValue
            default: return null
        }
    }

    // As Excel does with typed text, a number in the text is stored as a number.
    void setValue(Object value) {
        if (value instanceof String && value.isBigDecimal()) {
            cell.setCellValue(value.toBigDecimal().doubleValue())
        } else {
            cell.setCellValue(value as String)
        }
    }
}
