package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * The preferred look and feel is chosen by platform: the Linux one with its delegates loaded by
 * class name, where text keys work and a check box shows its state; the Windows one on Windows.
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

            JFrame frame = new JFrame();
            JTextField field = new JTextField("ab");
            String[] entered = new String[1];
            field.addActionListener(e -> entered[0] = field.getText());
            SwingUtilities.invokeAndWait(() -> {
                frame.add(field);
                frame.pack();
                frame.setVisible(true);
                field.requestFocus();
            });
            for (int i = 0; i < 50 && !field.isFocusOwner(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> {
                type(field, KeyEvent.VK_END);
                type(field, KeyEvent.VK_BACK_SPACE);
                type(field, KeyEvent.VK_ENTER);
                frame.dispose();
                assertEquals("a", entered[0]);

                JCheckBox box = new JCheckBox();
                box.setSize(box.getPreferredSize());
                int[] unticked = pixels(box);
                box.setSelected(true);
                assertFalse(Arrays.equals(unticked, pixels(box)));
            });

            System.setProperty("os.name", "Windows 10");
            LookAndFeelManager.applyPreferredLookAndFeel();
            assertEquals("v.ayxy", UIManager.getLookAndFeel().getClass().getName());
        } finally {
            System.setProperty("os.name", os);
            UIManager.setLookAndFeel(before);
        }
    }

    private static void type(JTextField field, int key) {
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key,
                KeyEvent.CHAR_UNDEFINED));
    }

    private static int[] pixels(JCheckBox box) {
        BufferedImage image = new BufferedImage(box.getWidth(), box.getHeight(), BufferedImage.TYPE_INT_RGB);
        box.paint(image.getGraphics());
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }
}
