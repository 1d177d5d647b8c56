package mellemex.model

import mellemex.util.PropertiesUtils
import spock.lang.Specification

/**
 * Spezifikation über Konfigurationswerte der Mellemex-Palette
 *
 */
class MellemexConfigProviderImplSpec  extends Specification {

    File mellemexWerteWorkbook

    /**
     * Spock runs setup before every feature method, so each feature gets its own File pointing at
     * the workbook path from the loaded Mellemex properties.
     */
    def setup() {
        def properties = PropertiesUtils.loadMellemexProperties()
        mellemexWerteWorkbook = new File(properties.workbookPath)
    }

    void kann_konfigurationswerte_auflisten() {
        // This constructor is given the workbook directly. Only the Abdeckung values are checked
        // as an exact ordered list of strings; the other lists only need to be non-empty.
        def configProvider = new MellemexConfigProviderImpl(mellemexWerteWorkbook)
        expect:
        configProvider.getAbdeckungValues() == 
            ["0", "50", "80", "90", "95", "97", "99"]
        configProvider.getBewaesserungValues().size()           > 0
        configProvider.getBodenartValues().size()               > 0
        configProvider.getGewichtLeichnamValues().size()        > 0
        configProvider.getGewichtSargValues().size()            > 0
        configProvider.getKlimabereichValues().size()           > 0
        configProvider.getSargholzValues().size()               > 0
        configProvider.getTiefeSargoberkanteValues().size()     > 0
    }

    void kann_tabelle_öffnen() {
        // The no-argument constructor leaves sheet null until initWorkbookSheet is called, so the
        // features below call it before any lookup.
        def configProvider = new MellemexConfigProviderImpl()
        expect:
        configProvider.sheet == null
        when:
        configProvider.initWorkbookSheet(mellemexWerteWorkbook)
        then:
        configProvider.sheet != null
    }

    void kann_tabelle_nicht_öffnen_wenn_mappe_nicht_vorhanden_ist() {
        // The relative name is resolved against the working directory, where the file must not
        // exist for this feature to hold.
        def missingWorkbook = new File("does_not_exist.xls")
        def configProvider = new MellemexConfigProviderImpl()
        when:
        configProvider.initWorkbookSheet(missingWorkbook)
        then:
        configProvider.sheet == null
        // Opening fails with FileNotFoundException, and sheet must still be null afterwards rather
        // than partly set.
        thrown(FileNotFoundException)
    }

    void kann_tabellenkopf_der_konfigurationswerte_finden() {
        def configProvider = new MellemexConfigProviderImpl()
        configProvider.initWorkbookSheet(mellemexWerteWorkbook)
        when:
        def cellTableHeader = configProvider.findCellTableHeader()
        then:
        cellTableHeader != null
        // The header of the value table is expected in the first column, index 0.
        cellTableHeader.getColumn() == 0
    }

    void kann_zellen_der_köpfe_der_datenspalten_finden() {
        def configProvider = new MellemexConfigProviderImpl()
        configProvider.initWorkbookSheet(mellemexWerteWorkbook)
        def columnHeaderCells = configProvider.fetchColumnHeaderCells()
        expect: "alle benötigten datenspalten wurde gefunden"
        // Each configured header must map to a found cell, so one column missing from the workbook
        // makes the sizes differ.
        columnHeaderCells.size() == configProvider.cellValueColumnHeaders.size()
    }

    void kann_liste_der_datenzeilen_auslesen() {
        def configProvider = new MellemexConfigProviderImpl()
        configProvider.initWorkbookSheet(mellemexWerteWorkbook)
        when:
        def columnHeaderCells = configProvider.fetchColumnHeaderCells()
        // The header cells are looked up by name, here the key "klimabereich".
        def klimabereichColumn = columnHeaderCells["klimabereich"]
        def columnData = configProvider.fetchColumnData(klimabereichColumn)
        then:
        columnData.size() > 0
        // The exact list means the data follows the sheet's row order and leaves out the header
        // cell itself.
        columnData == ["KWBA0", "KWBA1", "KWBA2", "KWBA3", "KWBA4", "KWBA5", "KWBA6"]
    }

}
