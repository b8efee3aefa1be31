package app.ui;

/**
 * Makes the texts of published pages: plain text as HTML.
 */
public class TextFactory {
    private TextFactory() {
    }

    public static String createText(String text) {
        // The text goes through HtmlText.escape and nothing more.
        return HtmlText.escape(text);
    }
}
