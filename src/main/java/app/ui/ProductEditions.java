package app.ui;

/**
 * The edition lists of each product, highest edition first and Community last, as full names and
 * as short codes; ProductConfig hands the running product's pair to the licence code.
 */
public class ProductEditions {

    /**
     * Constants only; never instantiated.
     */
    private ProductEditions() {
    }

    /**
     * Index i here and in the codes array below name the same edition, highest first, with
     * Community at index 5.
     */
    public static final String[] vpUmlEditionNames = {
        "Modelworks for UML Enterprise Edition",
        "Modelworks for UML Professional Edition",
        "Modelworks for UML Standard Edition",
        "Modelworks for UML Modeler Edition",
        "Modelworks for UML Personal Edition",
        "Modelworks for UML Community Edition"
    };
    /**
     * Must keep the length and order of the names above, or editions pair up wrongly.
     */
    public static final String[] vpUmlEditionCodes = {
        "VP-UML EE",
        "VP-UML PE",
        "VP-UML SE",
        "VP-UML ME",
        "VP-UML LE",
        "VP-UML CE"
    };

    /**
     * Paired by index with the codes array just below, in the same six-edition order.
     */
    public static final String[] sdeEclipseEditionNames = {
        "Smart Development Environment Enterprise Edition for Eclipse",
        "Smart Development Environment Professional Edition for Eclipse",
        "Smart Development Environment Standard Edition for Eclipse",
        "Smart Development Environment Modeler Edition for Eclipse",
        "Smart Development Environment Personal Edition for Eclipse",
        "Smart Development Environment Community Edition for Eclipse"
    };
    /**
     * Same order as the names above; index 5 is Community.
     */
    public static final String[] sdeEclipseEditionCodes = {
        "SDE EE-EC",
        "SDE PE-EC",
        "SDE SE-EC",
        "SDE ME-EC",
        "SDE LE-EC",
        "SDE CE-EC"
    };

    /**
     * Paired by index with the codes just below; keep both at six entries.
     */
    public static final String[] sdeIntelliJEditionNames = {
        "Smart Development Environment Enterprise Edition for IntelliJ",
        "Smart Development Environment Professional Edition for IntelliJ",
        "Smart Development Environment Standard Edition for IntelliJ",
        "Smart Development Environment Modeler Edition for IntelliJ",
        "Smart Development Environment Personal Edition for IntelliJ",
        "Smart Development Environment Community Edition for IntelliJ"
    };
    /**
     * Follows the names above entry for entry.
     */
    public static final String[] sdeIntelliJEditionCodes = {
        "SDE EE-IJ",
        "SDE PE-IJ",
        "SDE SE-IJ",
        "SDE ME-IJ",
        "SDE LE-IJ",
        "SDE CE-IJ"
    };

    /**
     * Paired by index with the codes just below.
     */
    public static final String[] sdeJBuilderEditionNames = {
        "Smart Development Environment Enterprise Edition for JBuilder",
        "Smart Development Environment Professional Edition for JBuilder",
        "Smart Development Environment Standard Edition for JBuilder",
        "Smart Development Environment Modeler Edition for JBuilder",
        "Smart Development Environment Personal Edition for JBuilder",
        "Smart Development Environment Community Edition for JBuilder"
    };
    /**
     * Same order as the names above; index 5 is Community.
     */
    public static final String[] sdeJBuilderEditionCodes = {
        "SDE EE-JB",
        "SDE PE-JB",
        "SDE SE-JB",
        "SDE ME-JB",
        "SDE LE-JB",
        "SDE CE-JB"
    };

    /**
     * Paired by index with the codes just below.
     */
    public static final String[] sdeJDeveloperEditionNames = {
        "Smart Development Environment Enterprise Edition for JDeveloper",
        "Smart Development Environment Professional Edition for JDeveloper",
        "Smart Development Environment Standard Edition for JDeveloper",
        "Smart Development Environment Modeler Edition for JDeveloper",
        "Smart Development Environment Personal Edition for JDeveloper",
        "Smart Development Environment Community Edition for JDeveloper"
    };
    /**
     * Follows the names above entry for entry.
     */
    public static final String[] sdeJDeveloperEditionCodes = {
        "SDE EE-JD",
        "SDE PE-JD",
        "SDE SE-JD",
        "SDE ME-JD",
        "SDE LE-JD",
        "SDE CE-JD"
    };

    /**
     * Paired by index with the codes just below.
     */
    public static final String[] sdeNetBeansEditionNames = {
        "Smart Development Environment Enterprise Edition for NetBeans",
        "Smart Development Environment Professional Edition for NetBeans",
        "Smart Development Environment Standard Edition for NetBeans",
        "Smart Development Environment Modeler Edition for NetBeans",
        "Smart Development Environment Personal Edition for NetBeans",
        "Smart Development Environment Community Edition for NetBeans"
    };
    /**
     * Same order as the names above; index 5 is Community.
     */
    public static final String[] sdeNetBeansEditionCodes = {
        "SDE EE-NB",
        "SDE PE-NB",
        "SDE SE-NB",
        "SDE ME-NB",
        "SDE LE-NB",
        "SDE CE-NB"
    };

    /**
     * Paired by index with the codes just below.
     */
    public static final String[] sdeWebLogicEditionNames = {
        "Smart Development Environment Enterprise Edition for WebLogic Workshop",
        "Smart Development Environment Professional Edition for WebLogic Workshop",
        "Smart Development Environment Standard Edition for WebLogic Workshop",
        "Smart Development Environment Modeler Edition for WebLogic Workshop",
        "Smart Development Environment Personal Edition for WebLogic Workshop",
        "Smart Development Environment Community Edition for WebLogic Workshop"
    };
    /**
     * Follows the names above entry for entry.
     */
    public static final String[] sdeWebLogicEditionCodes = {
        "SDE EE-WW",
        "SDE PE-WW",
        "SDE SE-WW",
        "SDE ME-WW",
        "SDE LE-WW",
        "SDE CE-WW"
    };

    /**
     * Paired by index with the codes just below.
     */
    public static final String[] sdeVisualStudioEditionNames = {
        "Smart Development Environment Enterprise Edition for Visual Studio",
        "Smart Development Environment Professional Edition for Visual Studio",
        "Smart Development Environment Standard Edition for Visual Studio",
        "Smart Development Environment Modeler Edition for Visual Studio",
        "Smart Development Environment Personal Edition for Visual Studio",
        "Smart Development Environment Community Edition for Visual Studio"
    };
    /**
     * Same order as the names above; index 5 is Community.
     */
    public static final String[] sdeVisualStudioEditionCodes = {
        "SDE EE-VS",
        "SDE PE-VS",
        "SDE SE-VS",
        "SDE ME-VS",
        "SDE LE-VS",
        "SDE CE-VS"
    };

    /**
     * Paired by index with the codes just below.
     */
    public static final String[] sdeCppEditionNames = {
        "Smart Development Environment Enterprise Edition for C++",
        "Smart Development Environment Professional Edition for C++",
        "Smart Development Environment Standard Edition for C++",
        "Smart Development Environment Modeler Edition for C++",
        "Smart Development Environment Personal Edition for C++",
        "Smart Development Environment Community Edition for C++"
    };
    /**
     * Follows the names above entry for entry.
     */
    public static final String[] sdeCppEditionCodes = {
        "SDE EE-CT",
        "SDE PE-CT",
        "SDE SE-CT",
        "SDE ME-CT",
        "SDE LE-CT",
        "SDE CE-CT"
    };
}
