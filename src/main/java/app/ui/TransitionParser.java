package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an element's "transitTo" or "transitFrom" value: one transit a line, its fields separated
 * by commas, the target's id first.
 */
public class TransitionParser {
    public static String[][] parse(String value) {
        List rows = new ArrayList();
        // A null value gives no rows; lines are split on "\n" only.
        String[] lines = value == null ? new String[0] : value.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().length() > 0) {
                // Fields are trimmed, and split drops trailing empty ones, so "a , b," gives ["a",
                // "b"].
                String[] fields = lines[i].split(",");
                for (int j = 0; j < fields.length; j++) {
                    fields[j] = fields[j].trim();
                }
                rows.add(fields);
            }
        }
        return (String[][]) rows.toArray(new String[rows.size()][]);
    }
}
