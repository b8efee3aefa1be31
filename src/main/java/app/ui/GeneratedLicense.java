package app.ui;

/**
 * Licence the program makes for itself in the free Viewer Edition: permanent, without key.
 */
public class GeneratedLicense extends License {

    public GeneratedLicense(String productName, String version) {
        // Every generated licence is alike; only product name and version vary.
        super(productName, version, "generated", 0L, true);
    }
}
