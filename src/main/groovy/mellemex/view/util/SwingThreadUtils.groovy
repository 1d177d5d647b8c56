/*
 * Holds static closures that move a given closure onto or off the Swing event dispatch thread;
 * invokeAndWait and invokeOutside check the current thread first and run the closure directly when
 * it is already on the right side.
 */
package mellemex.view.util

import javax.swing.SwingUtilities

class SwingThreadUtils {
    // Static helper holder; instantiation is not allowed
    private SwingThreadUtils() {
        // Throwing here still blocks construction where Groovy lets callers reach the private
        // constructor.
        throw new RuntimeException()
    }

    // Runs the closure on the event dispatch thread and waits for it to finish
    static Closure invokeAndWait = {
        SwingUtilities.isEventDispatchThread() ? it() : SwingUtilities.invokeAndWait(it)
    }

    // Queues the closure on the event dispatch thread
    static Closure invokeLater = { SwingUtilities.invokeLater(it) }

    // Runs the closure off the event dispatch thread, starting a new thread when called from it
    static Closure invokeOutside = {
        SwingUtilities.isEventDispatchThread() ? Thread.start(it) : it()
    }
}
