package mellemex.view.util

import javax.swing.UIManager

class LookAndFeel {

    /**
     * Call before building any Swing components, because components created earlier keep their
     * previous look.
     */
    static void setWindowsLookAndFeel() {
        try {
            // Throws on platforms lacking this class or not supporting it.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel")
        } catch (Exception e) {
            // keep the current look and feel when the Windows one is not available
        }
    }
}
