package app.ui;

/**
 * Tells which operating system and host the program runs on.
 */
public class PlatformCheck {

    private PlatformCheck() {
    }

    private static String osName() {
        // A missing os.name gives "", so every check is false. Lower-casing lets "Windows 10" and
        // "Mac OS X" match.
        return System.getProperty("os.name", "").toLowerCase();
    }

    public static boolean isWindows() {
        return osName().startsWith("windows");
    }

    public static boolean isMac() {
        return osName().startsWith("mac");
    }

    public static boolean isLinux() {
        return osName().startsWith("linux");
    }

    /**
     * True when the program runs inside an Eclipse host, which sets eclipse.home.location.
     */
    public static boolean isEclipse() {
        // Only the property's presence is checked, not its value.
        return System.getProperty("eclipse.home.location") != null;
    }
}
