package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The characters of a source text for the lexer, with the line and column of the next one.
 */
public class CharStream {
    /**
     * The whole input is held in memory; pos indexes into it.
     */
    private String text = "";

    private int pos;

    private int line;

    private int column;

    public CharStream(InputStream stream, int startLine, int startColumn) {
        reInit(stream, startLine, startColumn);
    }

    public CharStream(Reader reader, int startLine, int startColumn) {
        reInit(reader, startLine, startColumn);
    }

    public void reInit(InputStream stream, int startLine, int startColumn) {
        // Bytes are always decoded as UTF-8, whatever the platform charset.
        reInit(new InputStreamReader(stream, StandardCharsets.UTF_8), startLine, startColumn);
    }

    public void reInit(Reader reader, int startLine, int startColumn) {
        StringBuffer buffer = new StringBuffer();
        char[] chunk = new char[4096];
        try {
            // Reads to the end of the input. On a read error it logs and keeps what was read so
            // far.
            for (int n = reader.read(chunk); n >= 0; n = reader.read(chunk)) {
                buffer.append(chunk, 0, n);
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        text = buffer.toString();
        pos = 0;
        line = startLine;
        column = startColumn;
    }

    /**
     * The character at offset from the next one, or -1 past the end.
     */
    int peek(int offset) {
        // The offset counts from pos. The char comes back as an int so -1 cannot be mistaken for a
        // character.
        return pos + offset < text.length() ? text.charAt(pos + offset) : -1;
    }

    boolean startsWith(String s, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, pos, s, 0, s.length());
    }

    /**
     * Takes count characters.
     */
    String take(int count) {
        // A count past the end takes the rest of the text. At the end it returns an empty string.
        String taken = text.substring(pos, count > text.length() - pos ? text.length() : pos + count);
        for (int i = 0; i < taken.length(); i++) {
            if (taken.charAt(i) == '\n') {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
        pos += taken.length();
        return taken;
    }

    int indexOf(String s) {
        int at = text.indexOf(s, pos);
        // A distance from pos, not an absolute index; -1 when absent.
        return at < 0 ? -1 : at - pos;
    }

    int getLine() {
        return line;
    }

    int getColumn() {
        return column;
    }
}
