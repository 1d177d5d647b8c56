/*
 * Adapts a no-argument closure to JUMP's EnableCheck: check runs the closure on every call and
 * returns null when its result is truthy, otherwise the stored disabled message.
 */
package mellemex.jump.util

import com.vividsolutions.jump.workbench.plugin.EnableCheck

import javax.swing.JComponent

class ClosureBooleanEnableCheck implements EnableCheck {

    private String disabledMessage

    private Closure closure

    private ClosureBooleanEnableCheck(Closure closure, String disabledMessage){
        this.closure = closure
        this.disabledMessage = disabledMessage
    }

    static ClosureBooleanEnableCheck build(String disabledMessage, Closure closure){
        return new ClosureBooleanEnableCheck(closure, disabledMessage)
    }

    @Override
    String check(JComponent component) {
        def booleanResult = closure()
        // Groovy truth applies here, so a null, zero or empty result also yields the disabled
        // message.
        return booleanResult ? null : disabledMessage
    }

    static ClosureBooleanEnableCheck build(Closure closure){
        return build('', closure)
    }
}
