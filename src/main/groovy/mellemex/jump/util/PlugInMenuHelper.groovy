/*
 * Registers workbench menu entries and separators through a FeatureInstaller, taking
 * named-argument maps instead of positional parameters. addMainMenuItem turns a closure of assert
 * statements into an EnableCheck and passes it to the installer together with the plugin, menu
 * names and icon. The check reports FALSE when an assertion fails and TRUE otherwise.
 */
package mellemex.jump.util

import com.vividsolutions.jump.workbench.plugin.EnableCheck
import com.vividsolutions.jump.workbench.ui.plugin.FeatureInstaller

/**
 * Helper Object für JUMP PlugIns.
 */
class PlugInMenuHelper {
    /**
     * Installer that receives every menu entry and separator this helper adds; it is set once in
     * the constructor.
     */
    private FeatureInstaller featureInstaller
    
    /**
     * C'tor
     * @param featureInstaller
     */
    PlugInMenuHelper(FeatureInstaller featureInstaller) {
        this.featureInstaller = featureInstaller
    }
    
    /**
     * Fügt einen Menüeintrag hinzu.
     * 
     * @param namedArguments Argument Map mit folgenden Schlüsseln:
     * <listOfProperties>
     *   <property name='plugin' value='Instanz des PlugIns' />
     *   <property name='menuName' value='Name des Menüs' />
     *   <property name='menuItemName' value='Bezeichung des Menüeintrags' />
     *   <property name='icon' value='Icon des Menüeintrags' />
     *   <property name='assertions' value='Assertions um zu entscheiden ob der Menüeintrag gültig ist' />
     * </listOfProperties>
     */
    public void addMainMenuItem(Map namedArguments) {
        
        // Inside with, the bare names below are looked up as keys of the argument map; the
        // installer is the field, so it is reached through this.
        namedArguments.with {
            def enableCheck = generateAssertionEnableCheck(menuName, menuItemName, assertions)
            
            this.featureInstaller.addMainMenuItem(plugin, menuName, menuItemName, icon, enableCheck)
        }
    }

    /**
     * Fügt einen Menü Separator hinzu.
     * 
     * @param namedArguments Argument Map mit folgenden Schlüsseln:
     * <listOfProperties>
     *   <property name='menuName' value='Name des Menüs' />
     * </listOfProperties>
     */
    public void addMenuSeparator(Map namedArguments) {
        namedArguments.with {
            this.featureInstaller.addMenuSeparator(menuName) 
        }
    }
    
    /**
     * Erzeugt ein EnableCheck um das entsprechende Menü für den Benutzer zu aktvieren oder zu deaktivieren.
     * 
     * @param menuName Name des Menüs
     * @param menuItemName Bezeichnung des Menüeintrags
     * @param closure Closure die geprüft wird
     * @return EnableCheck, der den Menüeintrag deaktiviert, wenn eine Assertion der Closure fehlschlägt.
     */
    private EnableCheck generateAssertionEnableCheck(String menuName, String menuItemName, Closure closure) {
        
        // The wrapping closure is handed over unevaluated, so the assertions run only when it is
        // called.
        return ClosureBooleanEnableCheck.build({
            try {
                closure.call()
            } catch (AssertionError e) {
                return Boolean.FALSE
            }
            
            // Reached when the assertions finish without a failed assert, whatever the closure
            // returns.
            return Boolean.TRUE
        })
        
    }
}
