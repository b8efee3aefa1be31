package app.ui;

/**
 * Reads the fields of svn's info text ("URL: ...", "Revision: ...").
 */
public class SvnInfoParser {
    public String parseUrl(String info) {
        return field(info, "URL");
    }

    /**
     * The revision, or -1 when the text has none.
     */
    public int parseRevision(String info) {
        String revision = field(info, "Revision");
        // A value that is not a whole number makes parseInt throw rather than return -1.
        return revision == null ? -1 : Integer.parseInt(revision);
    }

    private static String field(String info, String name) {
        // Splits on LF or CRLF. The "name: " prefix must start the line, so a line like "Relative
        // URL: ..." never matches "URL".
        for (String line : info.split("\\r?\\n")) {
            if (line.startsWith(name + ": ")) {
                return line.substring(name.length() + 2).trim();
            }
        }
        return null;
    }
}
