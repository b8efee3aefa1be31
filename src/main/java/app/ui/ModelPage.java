package app.ui;

import javax.swing.JPanel;

/**
 * A page of a model element's properties.
 */
public class ModelPage extends JPanel {

    /**
     * True when two texts of a field are the same; null and the empty text count as the same,
     * since an empty field stands for an unset value.
     */
    public static boolean sameText(String text, String other) {
        return (text == null ? "" : text).equals(other == null ? "" : other);
    }
}
