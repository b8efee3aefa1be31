package app.ui;

/**
 * The running product: its id, names, edition and version, taken from the installed edition
 * (ProductConfig) when the class is first used.
 */
public class AppInfo {

    /** The edition's product id, such as 6 for the UML modeller's Community Edition. */
    public static int productId = ProductConfig.editionId;
    /** The product kind letter ('u' UML modeller, 'e' Eclipse, 'a' database tool, ...). */
    public static char productKind = ProductConfig.productKind;
    /** The same kind letter, read where the edition notices are chosen. */
    public static char edition = ProductConfig.productKind;
    /** The edition code: 14 Enterprise, 12 Professional, 7 Standard, 2 Community, -1 unknown. */
    public static int editionCode = ProductConfig.editionCode;
    public static String[] editionNames = ProductConfig.editionNames;
    public static String[] editionCodes = ProductConfig.editionCodes;
    public static String fullName = ProductConfig.fullName;
    public static String shortName = ProductConfig.shortName;
    public static String baseName = ProductConfig.baseName;
    public static String releaseVersion = ProductConfig.releaseVersion;
    public static String buildDate = ProductConfig.buildDate;
    /** The build, written as its date so that builds compare in order. */
    public static String build = ProductConfig.buildDate;
    public static String buildNumber = build;

    /**
     * Copies taken at class load after build, buildDate and baseName are set; later writes to
     * those fields don't reach them.
     */
    public static final String BUILD = build;
    public static final String BUILD_DATE = buildDate;
    public static final String TITLE = baseName;

    private AppInfo() {
    }

    public static String getProductName() {
        return fullName;
    }

    public static String getVersion() {
        return ProductConfig.version;
    }

    /**
     * The code of the edition a full edition name names, by its edition word; -1 when it names
     * none.
     */
    public static int getEditionCode(String name) {
        if (name == null)
            return -1;
        // The first matching word wins, so order matters: a name holding two words gets the code
        // of the one listed first. words and codes pair by index and must stay the same length.
        String[] words = {"Enterprise", "Simulacian", "Professional", "Animacian", "Standard", "Analyst",
                "Modeler", "Personal", "Java", ".NET", "PHP", "Viewer", "Workflowmatic", "Community"};
        int[] codes = {14, 13, 12, 11, 7, 6, 5, 3, 8, 9, 10, 1, 4, 2};
        for (int i = 0; i < words.length; i++) {
            // Case-sensitive substring match, so "Professional Edition" gives 12.
            if (name.indexOf(words[i]) >= 0)
                return codes[i];
        }
        return -1;
    }

    /**
     * The edition word of an edition code, as used in "{0} Edition"; "Community" for an unknown
     * code.
     */
    public static String getEditionName(int code) {
        switch (code) {
            case 14: return "Enterprise";
            case 13: return "Simulacian";
            case 12: return "Professional";
            case 11: return "Animacian";
            case 10: return "PHP";
            case 9: return ".NET";
            case 8: return "Java";
            case 7: return "Standard";
            case 6: return "Analyst";
            case 5: return "Modeler";
            case 4: return "Workflowmatic";
            case 3: return "Personal";
            case 1: return "Viewer";
            // Code 2 and every unlisted code, such as -1, give "Community".
            default: return "Community";
        }
    }
}
