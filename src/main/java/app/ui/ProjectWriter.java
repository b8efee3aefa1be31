package app.ui;

import java.io.UnsupportedEncodingException;

/**
 * Collects the text form of a project as the stores write it.
 */
public class ProjectWriter {

    private final StringBuffer text = new StringBuffer();

    public ProjectWriter() {
    }

    public void writeText(String text) {
        this.text.append(text);
    }

    /**
     * Appends the text as it comes back through the given encoding: characters the encoding
     * cannot hold arrive as its replacement character.
     */
    public void writeTextEncoded(String text, String encoding) throws UnsupportedEncodingException {
        // Round trip through bytes: with "US-ASCII", "é" comes back as "?". An unknown encoding
        // name throws UnsupportedEncodingException.
        this.text.append(new String(text.getBytes(encoding), encoding));
    }

    /**
     * Writes one line: the values separated by tabs, null written as an empty field.
     */
    public void writeLine(Object[] values) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            // A tab goes before every value but the first: {"a", null, 3} writes "a\t\t3\n".
            if (i > 0) {
                sb.append('\t');
            }
            if (values[i] != null) {
                // Values are appended as their text, with tabs or newlines inside them left as
                // they are.
                sb.append(values[i]);
            }
        }
        sb.append('\n');
        writeText(sb.toString());
    }

    public String getText() {
        return text.toString();
    }
}
