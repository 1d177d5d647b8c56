/*
 * Loads a JFormDesigner form resource, builds all its components against a target object, and
 * returns the populated creator.
 */
package mellemex.view.util

import com.jformdesigner.runtime.FormCreator
import com.jformdesigner.runtime.FormLoader

class JFormDesignerUtils {

    static FormCreator buildFormCreator(String jfdResource, def target) {
        // The resource is resolved through the target's class loader.
        def formModel = FormLoader.load(jfdResource, target.getClass().getClassLoader())
        def formCreator = new FormCreator(formModel)
        formCreator.setSetComponentNames(true)
        // The target is set before createAll so the components are built against it.
        formCreator.setTarget(target)
        formCreator.createAll()
        return formCreator
    }
}
