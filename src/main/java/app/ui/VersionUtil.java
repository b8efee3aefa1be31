package app.ui;

/**
 * Compares dotted version numbers part by part ("10.1" &lt; "10.2" &lt; "11.0").
 */
public class VersionUtil {

    public static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? toNumber(left[i]) : 0;
            int r = i < right.length ? toNumber(right[i]) : 0;
            if (l != r)
                return l < r ? -1 : 1;
        }
        return 0;
    }

    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }
}
