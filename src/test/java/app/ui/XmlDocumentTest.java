package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * What a document saves it reads back: elements, attributes and text.
 */
class XmlDocumentTest {

    @Test
    void savedTreeReadsBack(@TempDir File dir) throws Exception {
        XmlDocument doc = new XmlDocument();
        XmlNode top = doc.getRoot().addChild("key");
        top.addChild("version").setAttribute("value", 42L);
        top.addChild("hash").setText("a<b & c");
        File f = new File(dir, "key.xml");
        doc.save(f);

        InputStream in = new FileInputStream(f);
        XmlElement read = new XmlDocument().parse(in);
        in.close();
        assertEquals("key", read.getTagName());
        // parse returns the "key" element, not the document root it was added under.
        assertEquals(42L, read.getChild("version", 0).getLongAttribute("value"));
        // Child 1 is "hash". Its text comes back with the < and & unescaped.
        assertEquals("a<b & c", read.getChild(1).getChild(0).getText());
        // There is only one "version" element, so index 1 gives null.
        assertNull(read.getChild("version", 1));
    }
}
