package app.ui;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Names of fonts the program leaves out of its font lists, read from a text file with one font
 * name a line. A missing file leaves the list empty.
 */
public class FontIgnoreList {

    private static final List names = new ArrayList();

    private FontIgnoreList() {
    }

    /**
     * Clears before reading, so each load replaces the list. A missing file or null leaves it
     * empty.
     */
    public static void load(File f) {
        names.clear();
        if (f == null || !f.isFile())
            return;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // Blank lines and lines starting with "#" are skipped. Names are stored
                    // trimmed.
                    if (line.length() > 0 && !line.startsWith("#"))
                        names.add(line);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // On a read error the names read so far stay in the list.
            Logger.error(e);
        }
    }
}
