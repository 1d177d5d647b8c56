/*
 * Puts a component into a new frame of the given title and size, and centres a frame on the screen.
 */
package mellemex.view.util

import javax.swing.JComponent
import javax.swing.JFrame

class JFrameUtils {

    static JFrame makeFrame(JComponent component, String title, int width, int height) {
        def frame = new JFrame(title)
        // Disposing keeps a host program such as the workbench running when the window closes.
        frame.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
        frame.contentPane.add(component)
        frame.setSize(width, height)
        frame
    }

    static void centerOnScreen(JFrame frame) {
        frame.setLocationRelativeTo(null)
    }
}
