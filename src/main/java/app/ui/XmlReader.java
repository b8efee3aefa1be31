package app.ui;

import java.io.InputStream;

/**
 * Reads an XML document from a stream.
 */
public class XmlReader {

    public XmlReader() {
    }

    /**
     * Each call reads into a fresh XmlDocument, so one reader can be reused for many streams.
     */
    public XmlDocument read(InputStream in) {
        return new XmlDocument().read(in);
    }
}
