/*
 * Test helper: waitForFrame polls for a visible frame whose title starts with MelleMex, and find
 * searches nested containers. The other methods wrap Swing access in invokeAndWait, so a test
 * thread sees each change finished.
 */
package mellemex.view

import java.awt.Component
import java.awt.Container
import java.awt.Frame
import javax.swing.SwingUtilities

/**
 * Finds the MelleMex frame and its components by name, and acts on them on the event thread.
 */
class FormDriver {
    Frame frame

    static FormDriver waitForFrame() {
        def frame = null
        poll { frame = Frame.getFrames().find { it.visible && it.title.startsWith('MelleMex') } }
        new FormDriver(frame: frame)
    }

    static void poll(Closure condition) {
        // The condition is tried up to 200 times, 50 ms apart, about 10 s in all; the final assert
        // checks once more and fails the test if the condition still does not hold.
        for (int i = 0; i < 200 && !condition(); i++) {
            Thread.sleep(50)
        }
        assert condition()
    }

    def edt(Closure action) {
        def result = null
        SwingUtilities.invokeAndWait { result = action() }
        result
    }

    Component find(String name, Container container = frame) {
        // The search is depth-first, so a match inside an earlier child container wins over a
        // later sibling; it gives null if nothing matches.
        container.components.findResult { it.name == name ? it : it instanceof Container ? find(name, it) : null }
    }

    void select(String name, Object item) {
        edt { find(name).selectedItem = item }
    }

    String pressAndWait(String button, String textArea, String expected) {
        edt { find(textArea).text = ''; find(button).doClick() }
        // Clearing the text first keeps an earlier result containing the expected text from ending
        // the poll.
        poll { edt { find(textArea).text }.contains(expected) }
        edt { find(textArea).text }
    }

    void close() {
        edt { frame.dispose() }
    }
}
