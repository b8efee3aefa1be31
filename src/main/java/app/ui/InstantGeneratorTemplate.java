package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A code template of the Instant Generator, by name. The templates are listed one name a line in
 * instant-generator-templates.txt beside this class; lines starting with # are comments.
 */
public class InstantGeneratorTemplate {
    private final String name;

    public InstantGeneratorTemplate(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The templates in the order of the list.
     */
    public static InstantGeneratorTemplate[] getTemplates() {
        ArrayList templates = new ArrayList();
        // The list is looked up beside this class, in its package.
        InputStream in = InstantGeneratorTemplate.class.getResourceAsStream("instant-generator-templates.txt");
        // A missing list gives an empty array, not an error.
        if (in != null) {
            // Read as UTF-8 whatever the platform's default. The reader is closed even when
            // reading fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Trimming lets indented comments and blank lines be skipped, and names are
                    // stored without surrounding spaces.
                    line = line.trim();
                    // Duplicate names are kept. The file is read again on every call.
                    if (line.length() > 0 && !line.startsWith("#")) {
                        templates.add(new InstantGeneratorTemplate(line));
                    }
                }
            } catch (IOException e) {
                // A read failure surfaces unchecked, so callers need no handling for it.
                throw new IllegalStateException("Cannot read the Instant Generator templates", e);
            }
        }
        return (InstantGeneratorTemplate[]) templates.toArray(new InstantGeneratorTemplate[templates.size()]);
    }
}
