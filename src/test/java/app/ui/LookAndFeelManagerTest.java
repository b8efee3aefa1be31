package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * The preferred look and feel is chosen by platform: the Linux one with its delegates loaded by
 * class name, the Windows one on Windows.
 */
class LookAndFeelManagerTest {

    @Test
    void appliesThePlatformsOwnLookAndFeel() throws Exception {
        LookAndFeel before = UIManager.getLookAndFeel();
        String os = System.getProperty("os.name");
        try {
            System.setProperty("os.name", "Linux");
            LookAndFeelManager.applyPreferredLookAndFeel();
            assertEquals("v.ayuy", UIManager.getLookAndFeel().getClass().getName());
            assertEquals("v.aywh", UIManager.getUI(new JButton()).getClass().getName());
            assertEquals("v.aywo", new JFileChooser().getUI().getClass().getName());

            System.setProperty("os.name", "Windows 10");
            LookAndFeelManager.applyPreferredLookAndFeel();
            assertEquals("v.ayxy", UIManager.getLookAndFeel().getClass().getName());
        } finally {
            System.setProperty("os.name", os);
            UIManager.setLookAndFeel(before);
        }
    }
}
