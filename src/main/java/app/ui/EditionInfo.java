package app.ui;

/**
 * Plain Edition built from the product's edition lists.
 */
public class EditionInfo implements Edition {

    private final String name;
    private final String code;
    private final int editionCode;
    private final String version;
    private final String buildDate;

    public EditionInfo(String name, String code, int editionCode, String version, String buildDate) {
        this.name = name;
        this.code = code;
        this.editionCode = editionCode;
        this.version = version;
        this.buildDate = buildDate;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getEditionCode() {
        return editionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getBuildDate() {
        return buildDate;
    }
}
