package app.ui;

/**
 * A left-aligned wrapping flow layout whose lines are no wider than the given width.
 */
public class WrapFlowLayout extends WrapLayout {

    public WrapFlowLayout(int maxWidth, int hgap, int vgap) {
        super(maxWidth, hgap, vgap);
    }
}
