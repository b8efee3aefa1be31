package app.ui;

/**
 * An image held as SVG text.
 */
public interface SvgImage {
    /**
     * SvgWriter writes this text unchanged, as UTF-8.
     */
    String getSvgText();
}
