package app.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Copied table cells: the same cells as tab-separated plain text and as an HTML table.
 */
public class TransferData implements Transferable {
    /**
     * stringFlavor is listed next to the two MIME flavors, so targets asking for it get the plain
     * text.
     */
    private static final DataFlavor[] FLAVORS = {DataFlavor.stringFlavor, plain("text/html"), plain("text/plain")};

    private final String plain;

    private final String html;

    public TransferData(String plain, String html) {
        this.plain = plain;
        this.html = html;
    }

    private static DataFlavor plain(String mime) {
        try {
            // class=java.lang.String makes these flavors carry the String itself.
            return new DataFlavor(mime + ";class=java.lang.String");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public DataFlavor[] getTransferDataFlavors() {
        // A copy, so callers cannot change the shared array.
        return (DataFlavor[]) FLAVORS.clone();
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        for (int i = 0; i < FLAVORS.length; i++) {
            if (FLAVORS[i].equals(flavor)) {
                return true;
            }
        }
        return false;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        // Only text/html gets the HTML table. stringFlavor and text/plain get the tab-separated
        // text.
        String text = "text".equals(flavor.getPrimaryType()) && "html".equals(flavor.getSubType()) ? html : plain;
        return Reader.class.isAssignableFrom(flavor.getRepresentationClass()) ? (Object) new StringReader(text) : text;
    }
}
