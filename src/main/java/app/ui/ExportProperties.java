package app.ui;

import java.util.Properties;

/**
 * An export's options: among them whether file references are linked relative to the output
 * folder ("relativeLinks", on by default) and that folder ("rootPath").
 */
public class ExportProperties extends Properties {
    public boolean isRelativeLinks() {
        // Anything but exactly "false", a missing value included, counts as on; the test is
        // case-sensitive, so "FALSE" is on too.
        return !"false".equals(getProperty("relativeLinks"));
    }

    public String getRootPath() {
        return getProperty("rootPath");
    }
}
