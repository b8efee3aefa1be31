package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * What a doc comment (its lines, as SourceParser.extractComment gives them) says of the element
 * after it: its description, and its tags (@package, @access, @static, @final, @abstract, @var,
 * @annotation and the others).
 */
public class DocInfo {
    private final StringBuffer description = new StringBuffer();

    private final List tags = new ArrayList();

    public DocInfo(String comment) {
        // A null comment is read as empty. The tokenizer skips empty tokens, so blank lines and
        // CRLF pairs never become lines.
        StringTokenizer lines = new StringTokenizer(comment == null ? "" : comment, "\r\n");
        while (lines.hasMoreTokens()) {
            String line = lines.nextToken().trim();
            // Trimmed lines that start with "@" are tags. Other non-blank lines are joined by "\n"
            // into the description.
            if (line.startsWith("@")) {
                tags.add(line);
            } else if (line.length() > 0) {
                description.append(description.length() > 0 ? "\n" : "").append(line);
            }
        }
    }

    /**
     * The words after each tag of the name, e.g. {"int", "$x", "the count"} for "@param int $x the
     * count" and limit 3.
     */
    protected List values(String name, int limit) {
        List values = new ArrayList();
        for (int i = 0; i < tags.size(); i++) {
            // Splitting into at most limit + 1 words makes the last value keep the rest of the
            // line, spaces included. With limit 0 the whole line is one word, so it matches only
            // when it is exactly the tag.
            String[] words = ((String) tags.get(i)).split("\\s+", limit + 1);
            // Tag names are matched ignoring case.
            if (words[0].equalsIgnoreCase("@" + name)) {
                String[] rest = new String[limit];
                for (int j = 0; j < limit; j++) {
                    // Words the tag lacks are null.
                    rest[j] = j + 1 < words.length ? words[j + 1] : null;
                }
                values.add(rest);
            }
        }
        return values;
    }

    private String first(String name) {
        List values = values(name, 2);
        // This is the first word of the first tag of that name. It is null when the tag is missing
        // or has no word.
        return values.isEmpty() ? null : ((String[]) values.get(0))[0];
    }

    public String getDescription() {
        return description.length() == 0 ? null : description.toString();
    }

    /**
     * Modifier bits of @access public (1), private (2) or protected (4), @static (8), @final (16)
     * and @abstract (1024).
     */
    public int getModifiers() {
        String access = first("access");
        // An unknown or missing @access gives no access bit.
        int modifiers = "public".equals(access) ? 1 : "private".equals(access) ? 2 : "protected".equals(access) ? 4 : 0;
        // With limit 0 only a line that is exactly "@static" (in any case) counts.
        modifiers |= values("static", 0).isEmpty() ? 0 : 8;
        modifiers |= values("final", 0).isEmpty() ? 0 : 16;
        modifiers |= values("abstract", 0).isEmpty() ? 0 : 1024;
        return modifiers;
    }

    public String getVarType() {
        return first("var");
    }

    /**
     * All tag lines, one a line; null when there are none.
     */
    public String getTag() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < tags.size(); i++) {
            text.append(i > 0 ? "\n" : "").append(tags.get(i));
        }
        return tags.isEmpty() ? null : text.toString();
    }

    public String getAnnotation() {
        List values = values("annotation", 1);
        String value = values.isEmpty() ? null : ((String[]) values.get(0))[0];
        // Returns null without the tag and "" for a bare "@annotation"; otherwise it returns the
        // rest of the line.
        return values.isEmpty() ? null : value == null ? "" : value;
    }

    public String getAnnotationType() {
        // Only the first word after the first @annotation tag.
        return first("annotation");
    }

    /**
     * The package that @package names ("a\b" or "a.b"), found or made under the scope's package;
     * null without the tag.
     */
    public ModelPackage resolvePackage(ModelScope scope) {
        String name = first("package");
        if (name == null) {
            return null;
        }
        ModelScope parent = scope;
        ModelPackage modelPackage = null;
        // Backslash and dot both part names, and empty parts are skipped, so "a\b" and "a.b" name
        // the same package.
        StringTokenizer parts = new StringTokenizer(name, "\\.");
        while (parts.hasMoreTokens()) {
            String part = parts.nextToken();
            // An existing child of that name is reused; only a missing one is created.
            modelPackage = parent.getChild(part);
            if (modelPackage == null) {
                // When a part is missing, its parent must be a ModelPackage, or this cast fails.
                // That includes the scope itself at the first level.
                modelPackage = ModelFactory.getInstance().createPackage((ModelPackage) parent);
                modelPackage.setName(part);
            }
            parent = modelPackage;
        }
        // This is null when the name holds only delimiters, e.g. "..", since no part is read.
        return modelPackage;
    }
}
