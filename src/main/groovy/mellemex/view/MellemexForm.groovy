/*
 * The MelleMex window, built from MellemexForm.jfd. The tab Berechnung runs one calculation with
 * the chosen inputs through MellemexRobotWorker and shows its result. The tab GIS calculates, off
 * the event thread, once per distinct bodenart of a layer and writes years and class into the
 * features of that bodenart.
 */
package mellemex.view

import com.jformdesigner.runtime.FormCreator
import java.awt.event.ActionEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.JFrame
import javax.swing.JPanel
import mellemex.jump.GeodataHandler
import mellemex.model.BodenartValidator
import mellemex.model.DefaultMellemexRobotModel
import mellemex.model.MellemexConfigProviderImpl
import mellemex.model.MellemexRobot
import mellemex.model.MellemexRobotModel
import mellemex.view.util.JFormDesignerUtils
import mellemex.view.util.SwingThreadUtils

/**
 * Each MellemexRobotWorker this form starts gets the form as its result handler. Every component
 * is looked up by its name in the form file, so a renamed component only fails at run time.
 */
class MellemexForm implements MellemexRobotWorkerResultHandler {

    /**
     * Model property to the getter of its selection list; each has a combo box named
     * property + "ComboBox".
     */
    private static final Map<String, String> inputValues = [
            klimabereich   : 'klimabereichValues',
            bodenartgruppe : 'bodenartValues',
            gewichtLeichnam: 'gewichtLeichnamValues',
            gewichtSarg    : 'gewichtSargValues',
            sargtiefe      : 'tiefeSargoberkanteValues',
            bewaesserung   : 'bewaesserungValues',
            sargmaterial   : 'sargholzValues',
            abdeckung      : 'abdeckungValues'
    ]

    private MellemexRobot mellemexRobot
    private File mellemexWorkbook
    private GeodataHandler geodataHandler
    private BodenartValidator bodenartValidator = new BodenartValidator()
    private FormCreator formCreator

    MellemexForm(MellemexRobot mellemexRobot, File mellemexWorkbook, GeodataHandler geodataHandler) {
        this.mellemexRobot = mellemexRobot
        this.mellemexWorkbook = mellemexWorkbook
        this.geodataHandler = geodataHandler
        // This is built in the constructor with this form as target, so component() works from
        // here on.
        formCreator = JFormDesignerUtils.buildFormCreator('mellemex/view/MellemexForm.jfd', this)
    }

    /**
     * Fills the selection lists from the workbook, presets them from DefaultMellemexRobotModel,
     * lists the layers and starts the robot.
     */
    void initMellemexConfigurationDefaults() {
        def configProvider = new MellemexConfigProviderImpl(mellemexWorkbook)
        def defaults = new DefaultMellemexRobotModel()
        // For klimabereich, the items of configProvider.klimabereichValues go into
        // klimabereichComboBox, and the default's klimabereich is selected when it is not null.
        // Otherwise the selection Swing made while filling the list stays.
        inputValues.each { String property, String values ->
            def comboBox = component("${property}ComboBox")
            configProvider."${values}".each { comboBox.addItem(it) }
            if (defaults."${property}" != null) {
                comboBox.selectedItem = defaults."${property}"
            }
        }
        geodataHandler.getLayerNames().each { component('layerComboBox').addItem(it) }
        // The robot is initialized last, after every list is filled. The spec's dummy robot fails
        // when a calculation runs without this call.
        mellemexRobot.initialize(false)
    }

    void removeGISTab() {
        component('tabbedPane').remove(component('gisPanel'))
    }

    JPanel getPanel() {
        component('mellemexPanel')
    }

    /**
     * The robot is shut down when the frame closes.
     */
    void setAppFrame(JFrame appFrame) {
        // windowClosed fires only once the frame is disposed, as with DISPOSE_ON_CLOSE, so a frame
        // that is merely hidden leaves the robot running.
        appFrame.addWindowListener(new WindowAdapter() {
            void windowClosed(WindowEvent event) {
                mellemexRobot.shutdown()
            }
        })
    }

    void berechnenButtonActionPerformed(ActionEvent event) {
        // Both buttons stay disabled until handleResult runs, on success or failure, so only one
        // calculation runs at a time.
        setButtonsEnabled(false)
        component('ergebnisTextArea').text = 'Berechnung läuft ...'
        try {
            mellemexRobot.configureModel(buildModel())
            new MellemexRobotWorker(mellemexRobot, this).execute()
        } catch (Exception exception) {
            handleResult(new MellemexRobotWorkerResult(throwable: exception))
        }
    }

    void handleResult(MellemexRobotWorkerResult result) {
        // With 25 years, class 2 and 1.5 s, this shows 'Ruhefrist: 25 Jahre', 'Klasse: 2' and
        // 'Laufzeit: 1.5 s' on three lines.
        component('ergebnisTextArea').text = result.hasErrors() ?
                "Fehler: ${result.throwable.message}" :
                "Ruhefrist: ${result.ruhefristJahre} Jahre\nKlasse: ${result.ruhefristKlasse}\nLaufzeit: ${result.runtimeSeconds} s"
        setButtonsEnabled(true)
    }

    void layerComboBoxActionPerformed(ActionEvent event) {
        def attributeNames = geodataHandler.getAttributeNames(component('layerComboBox').selectedItem)
        ['bodenartFeldComboBox', 'ruhefristFeldComboBox', 'klasseFeldComboBox'].each { name ->
            def comboBox = component(name)
            // Each list is cleared first, so the attribute names of a new layer replace those of
            // the last one rather than adding to them.
            comboBox.removeAllItems()
            attributeNames.each { comboBox.addItem(it) }
        }
    }

    void gisBerechnenButtonActionPerformed(ActionEvent event) {
        def layerName = component('layerComboBox').selectedItem
        def bodenartField = component('bodenartFeldComboBox').selectedItem
        def ruhefristField = component('ruhefristFeldComboBox').selectedItem
        def klasseField = component('klasseFeldComboBox').selectedItem
        // All selections and the model are read here, on the event thread; the background closure
        // below only uses these values.
        def model = buildModel()
        setButtonsEnabled(false)
        component('gisErgebnisTextArea').text = ''
        SwingThreadUtils.invokeOutside {
            try {
                // The robot runs once per distinct value, not once per feature: 40 features over 3
                // bodenart values give 3 runs.
                for (String bodenart in geodataHandler.getDistinctAttributeValues(layerName, bodenartField)) {
                    // An invalid code is reported and skipped, and its features keep their old
                    // attribute values.
                    if (!bodenartValidator.validateBodenart(bodenart)) {
                        report("${bodenart}: keine gültige Bodenart, übersprungen")
                        continue
                    }
                    // The same model is reused, with only bodenartgruppe changing between values,
                    // and it is configured again before each calculation.
                    model.bodenartgruppe = bodenartValidator.findMellemexBodenartgruppe(bodenart)
                    mellemexRobot.configureModel(model)
                    mellemexRobot.calculateRuhefrist()
                    def jahre = mellemexRobot.getResultJahre()
                    def klasse = mellemexRobot.getResultKlasse()
                    // The years, then the class, are written into every feature of the layer whose
                    // bodenart field holds this value.
                    geodataHandler.setAttributeRuhefrist(layerName, bodenartField, bodenart, ruhefristField, jahre)
                    geodataHandler.setAttributeRuhefrist(layerName, bodenartField, bodenart, klasseField, klasse)
                    report("${bodenart}: ${jahre} Jahre, Klasse ${klasse}")
                }
                report('Fertig.')
            } catch (Throwable throwable) {
                report("Fehler: ${throwable.message}")
            } finally {
                // The buttons are re-enabled on success and on failure, through the event thread,
                // because this code runs off it.
                SwingThreadUtils.invokeLater { setButtonsEnabled(true) }
            }
        }
    }

    private void report(String line) {
        // Each line goes through invokeLater, so lines appear in the order they were reported.
        SwingThreadUtils.invokeLater { component('gisErgebnisTextArea').append(line + '\n') }
    }

    private MellemexRobotModel buildModel() {
        def model = new MellemexRobotModel()
        // The keys are the same as those of the lists, so sargmaterial is set from
        // sargmaterialComboBox.selectedItem; a key with no matching model property throws here.
        inputValues.keySet().each { model."${it}" = component("${it}ComboBox").selectedItem }
        model
    }

    private void setButtonsEnabled(boolean enabled) {
        component('berechnenButton').enabled = enabled
        component('gisBerechnenButton').enabled = enabled
    }

    private def component(String name) {
        formCreator.getComponent(name)
    }
}
