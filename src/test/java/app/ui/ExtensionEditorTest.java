package app.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * An extension's text is drawn by a WrappedTextView, which breaks its lines at the editor's width.
 */
class ExtensionEditorTest {

    /**
     * Constructing the editor is what installs the wrapping view on the area; the test keeps only
     * the area.
     */
    @Test
    void anExtensionsTextWrapsAtTheEditorsWidth() throws Exception {
        ModelTreeTest.onEdt(() -> {
            StyledTextArea area = new StyledTextArea("the system offers a later delivery date for the whole order");
            new ExtensionEditor(area);
            assertTrue(area.getUI().getRootView(area).getView(0) instanceof WrappedTextView);
            int line = area.getFontMetrics(area.getFont()).getHeight();
            // At 2000 pixels the sentence fits on one line, so the preferred height stays under
            // two line heights.
            area.setSize(2000, 100);
            assertTrue(area.getPreferredSize().height < 2 * line);
            // At 120 pixels the same sentence has to break onto at least three lines.
            area.setSize(120, 100);
            assertTrue(area.getPreferredSize().height >= 3 * line);
        });
    }
}
