package app.ui;

/**
 * What a view keeps of itself while it is taken off its diagram.
 */
public interface ViewState {

    public java.awt.Rectangle getBounds();
}
