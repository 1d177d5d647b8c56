/*
 * Builds an in-memory sample layer of soil units and opens the MelleMex Swing window on top of it.
 * main picks standalone mode from the arguments, builds the example layer manager and hands both
 * to startMellemex. That method reads the properties to choose the robot model, wraps the layer
 * manager for the form, and shows a centered frame.
 */
package mellemex

import com.vividsolutions.jump.feature.AttributeType
import com.vividsolutions.jump.workbench.model.LayerManager
import javax.swing.JFrame
import mellemex.jump.GeodataHandler
import mellemex.jump.util.FeatureCollectionBuilder
import mellemex.jump.util.PlugInContextKit
import mellemex.model.MellemexRobotDummy
import mellemex.model.MellemexRobotImpl
import mellemex.util.PropertiesUtils
import mellemex.view.MellemexForm
import mellemex.view.util.JFrameUtils
import mellemex.view.util.LookAndFeel

class Mellemex {
  static LayerManager buildExampleLayerManager() {
    // Only bodenart and ruhefrist get values; ruhefrist_klasse is declared but no feature sets it.
    def exampleCollection = new FeatureCollectionBuilder().build {
	schema {
	  attribute 'bodenart', AttributeType.STRING
	  attribute 'ruhefrist', AttributeType.DOUBLE
	  attribute 'ruhefrist_klasse', AttributeType.DOUBLE
	}
	features {
	  feature bodenart: 'Ut4', ruhefrist: 4.2151
	  feature bodenart: 'Ts3', ruhefrist: 9.3243
	  feature bodenart: 'Ts3', ruhefrist: 6.776
	  feature bodenart: 'Ts3', ruhefrist: 8.3281
	  feature bodenart: 'Ut4', ruhefrist: 8.5463
	  feature bodenart: 'Ts3', ruhefrist: 10.432432
	  feature bodenart: 'St2', ruhefrist: 3.998
	  feature bodenart: 'St2', ruhefrist: 1.3457
	  feature bodenart: 'tS3', ruhefrist: 5.432432
	  feature bodenart: 'st2', ruhefrist: 3.998
	  feature bodenart: 'Ls3', ruhefrist: 8.6
	}
    }
	    
    // The collection is registered under the layer name bodeneinheiten.
    PlugInContextKit.buildLayerManager bodeneinheiten: exampleCollection
  }

  static void startMellemex(LayerManager layerManager, boolean isStandalone) {
    def properties = PropertiesUtils.loadMellemexProperties()
    def mellemexWorkbook = new File(properties.workbookPath)
    def addFrameTitle = " [MellemexRobot: Dummy]"

    /*
     * set and configure model
     */
    def mellemexRobot = new MellemexRobotDummy(500)
    // Only the exact value "MellemexRobotImpl" replaces the dummy and clears the dummy title
    // suffix; any other value keeps the dummy.
    if(properties.mellemexRobot == "MellemexRobotImpl") {
      mellemexRobot = new MellemexRobotImpl(mellemexWorkbook)
      addFrameTitle = ""
    }
    
    def geodataHandler = new GeodataHandler(layerManager)
    
    def mellemexForm = new MellemexForm(mellemexRobot, mellemexWorkbook, geodataHandler)
    mellemexForm.initMellemexConfigurationDefaults()
    
    if(isStandalone) {
      mellemexForm.removeGISTab()
      // Appends, so a standalone dummy run gets " [MellemexRobot: Dummy] - standalone - ".
      addFrameTitle += " - standalone - "
    }
    
    def appFrameTitle = "MelleMex ${properties.version} (${properties.buildDate}) ${addFrameTitle}"
    JFrame appFrame = JFrameUtils.makeFrame(mellemexForm.getPanel(), appFrameTitle, 700, 550)
    JFrameUtils.centerOnScreen(appFrame)
    mellemexForm.setAppFrame(appFrame)
    appFrame.setVisible true		
  }
  
  static void main(String... args) {
    LookAndFeel.setWindowsLookAndFeel()
    // grep with a String keeps only equal arguments, so "standalone=false" yields false and no
    // arguments give an empty, falsy list.
    def isStandalone = (args.grep("standalone") || args.grep("standalone=true")) ? true : false
    def layerManager = buildExampleLayerManager()
    startMellemex(layerManager, isStandalone)
  }
}
