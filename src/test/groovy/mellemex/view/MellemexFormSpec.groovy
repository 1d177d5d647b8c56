/*
 * Runs the MelleMex window end to end through FormDriver in three cases. These are the standalone
 * program with its workbook, a form over a dummy robot that fails, and the GIS tab over the
 * example layers. Each case waits by polling a result text area, and cleanup disposes the frame
 * the driver found.
 */
package mellemex.view

import javax.swing.SwingUtilities
import mellemex.Mellemex
import mellemex.jump.GeodataHandler
import mellemex.model.MellemexRobotDummy
import mellemex.util.PropertiesUtils
import spock.lang.Specification

class MellemexFormSpec extends Specification {

    FormDriver driver

    def cleanup() {
        driver?.close()
    }

    def "standalone window calculates with the workbook, other inputs give other years"() {
        when:
        SwingUtilities.invokeAndWait { Mellemex.main('standalone') }
        driver = FormDriver.waitForFrame()
        // 'Klasse' appears only in handleResult's success text, so the poll ends on a result;
        // changing bodenartgruppe must then change that text.
        def first = driver.pressAndWait('berechnenButton', 'ergebnisTextArea', 'Klasse')
        driver.select('bodenartgruppeComboBox', 'Lehmtone - lt (Ts2, Tl, Tu2, Tt)')
        def second = driver.pressAndWait('berechnenButton', 'ergebnisTextArea', 'Klasse')

        then:
        driver.frame.title.startsWith('MelleMex 1.0 (2026-12-24)')
        driver.frame.title.contains('standalone')
        driver.frame.size.width == 700
        driver.find('tabbedPane').tabCount == 1
        driver.find('sargmaterialComboBox').selectedItem == 'Fichte/Buche'
        driver.find('klimabereichComboBox').itemCount == 7
        first.startsWith('Ruhefrist: ')
        first != second
    }

    def "a robot error is shown instead of a result"() {
        given:
        def workbook = new File(PropertiesUtils.loadMellemexProperties().workbookPath)
        def form = null
        SwingUtilities.invokeAndWait {
            // Without initMellemexConfigurationDefaults the dummy is never initialized, so it fails.
            form = new MellemexForm(new MellemexRobotDummy(), workbook, new GeodataHandler(Mellemex.buildExampleLayerManager()))
            def frame = new javax.swing.JFrame('MelleMex Test')
            frame.contentPane.add(form.getPanel())
            frame.visible = true
        }
        driver = FormDriver.waitForFrame()

        expect:
        driver.pressAndWait('berechnenButton', 'ergebnisTextArea', 'Fehler: ').contains('assert')
    }

    def "GIS tab writes years and class per bodenart and skips invalid codes"() {
        given:
        def layerManager = Mellemex.buildExampleLayerManager()
        def features = layerManager.getLayer('bodeneinheiten').featureCollectionWrapper.features
        // The invalid code Xy9 makes the GIS run skip this feature, so its ruhefrist must stay
        // 4.2151.
        features[0].setAttribute('bodenart', 'Xy9')
        SwingUtilities.invokeAndWait { Mellemex.startMellemex(layerManager, false) }
        driver = FormDriver.waitForFrame()
        // This gives the distinct ruhefrist values of the features with one bodenart; one
        // calculation per value means one entry each.
        def ruhefrist = { String bodenart -> features.findAll { it.getAttribute('bodenart') == bodenart }*.getAttribute('ruhefrist').unique() }

        when:
        driver.select('layerComboBox', 'bodeneinheiten')
        driver.select('bodenartFeldComboBox', 'bodenart')
        driver.select('ruhefristFeldComboBox', 'ruhefrist')
        driver.select('klasseFeldComboBox', 'ruhefrist_klasse')
        def report = driver.pressAndWait('gisBerechnenButton', 'gisErgebnisTextArea', 'Fertig.')

        then:
        report.contains('Xy9: keine gültige Bodenart, übersprungen')
        ruhefrist('Xy9') == [4.2151d]
        ruhefrist('Ts3').size() == 1
        // tS3 and Ts3 are expected to get the same years, while Ut4 gets different ones.
        ruhefrist('tS3') == ruhefrist('Ts3')
        ruhefrist('Ut4') != ruhefrist('Ts3')
        // Every valid feature must get its class written into ruhefrist_klasse as a Double.
        features.findAll { it.getAttribute('bodenart') != 'Xy9' }.every { it.getAttribute('ruhefrist_klasse') instanceof Double }
    }
}
