/*
 * Holds the running product's identity in public static fields and fills them from a properties
 * file when the class is first initialized. The static initializer loads the font ignore list and
 * then calls loadEdition. loadEdition finds the bundled properties file and reads the product and
 * edition keys, which can be prefixed by the vpproduct system property. It lets a per-user file
 * override the edition, then fills the name, code and id fields from a fixed table for each
 * product. setEdition writes a new edition name into whichever file getEditionFile finds writable
 * and then reruns loadEdition, so the fields change through that reload; readers get plain statics
 * with no locking.
 */
package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class ProductConfig {
    /**
     * Display name of the current product and edition. Every product branch in loadEdition
     * overwrites it, so this initial value stays only if loading fails or no branch matches.
     */
    public static String fullName = "Modelworks for UML Professional Edition";
    /**
     * Product name without the edition. Only three product branches reassign it, together with
     * productCode, so any other product keeps the value left by the initializer or by an earlier
     * load.
     */
    public static String baseName = "Modelworks for UML";
    /**
     * Edition number shared with setEdition's switch. loadEdition maps the edition name to 1..14,
     * or to -1 for an unknown name. setEdition compares its argument with this field to skip a
     * write that changes nothing. For example, a file naming Standard gives 7, and setEdition(7)
     * then returns at once.
     */
    public static int editionCode = 12;
    /**
     * Short display code, set beside fullName in every product branch. It becomes the only
     * editionCodes entry when no branch has supplied a list.
     */
    public static String shortName = "VP-UML PE";
    public static String productCode = "VP-UML";
    /**
     * Each product branch assigns these three fields again, using the same literals as these
     * initial values.
     */
    public static String version = "10.1";
    public static String releaseVersion = "10.1";
    public static String buildDate = "20140101";
    /**
     * Each product branch sets this to one letter, and several branches share the letter 'a'.
     */
    public static char productKind = 't';
    /**
     * A numbering separate from editionCode, chosen inside each product branch. For example,
     * Standard always gives editionCode 7, while its editionId depends on which product branch
     * runs.
     */
    public static int editionId = 2;
    /**
     * Paired with editionCodes. Every product branch assigns both, either from ProductEditions or
     * from local literal arrays. loadEdition fills each with a single entry only while it is still
     * null.
     */
    public static String[] editionNames;
    public static String[] editionCodes;
    /**
     * Absolute path of the bundled file loadEdition tried to read. It is set before the file is
     * opened, so it holds the path even when opening then fails.
     */
    public static String propertiesPath;
    /**
     * Key that loadEdition used for the edition lookup: "edition", or that key prefixed with the
     * vpproduct value. It is reset to the bare key when the prefixed lookup gave no edition.
     */
    public static String editionKey;

    /**
     * Product key that the last load used, chosen the same way as editionKey.
     */
    public static String productKey;
    /**
     * Product id as read from the properties, before loadEdition remaps some ids. setEdition uses
     * it as the key prefix when it writes to the per-user file.
     */
    public static String productId;
    static {
        // Tries the working-directory resources path, then sde, then sde under the install path.
        // The last candidate is kept even if none of them exist, so FontIgnoreList.load may
        // receive a missing file.
        File f = new File("../resources/ignorefonts.txt");
        if (!f.exists()) f = new File("sde/ignorefonts.txt");
        if (!f.exists()) f = new File(InstallLocation.getPath() + "sde/" + "ignorefonts.txt");
        FontIgnoreList.load(f);
        // Runs once, after the font list is loaded. loadEdition catches every failure itself, so a
        // missing properties file leaves the initial field values in place instead of failing
        // class initialization.
        loadEdition();
    }

    /**
     * Saves editionCode as an edition name and reloads. It reads the current properties from the
     * preferred file, adds or replaces one key, writes the whole set to a writable target, and
     * then calls loadEdition so that every static field reflects the new edition. Codes with no
     * case, such as 0 or 99, are written as Community.
     */
    public static void setEdition(int editionCode) {
        // The parameter shadows the static field, hence the qualified name. A call with the code
        // already loaded writes nothing and skips the reload.
        if (editionCode == ProductConfig.editionCode) return;
        // The source is the per-user file when it exists, otherwise the bundled one. All of its
        // keys are copied into the target, so rewriting does not drop the other settings.
        File from = getEditionFile(false);
        Properties p = new Properties();
        try {
            // If the file cannot be opened, the IOException is logged below and p stays empty, so
            // the target then receives only the edition key.
            FileInputStream is = new FileInputStream(from);
            try {
                // A parse error is only warned about. Whatever was read before the error stays in
                // p and is written back.
                p.load(is);
            } catch (Exception e) {
                Logger.warn(e);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            Logger.error(e);
        }

        // The target may differ from the source. When the bundled file or its directory cannot be
        // written, the per-user file is used instead, and it receives a copy of the bundled keys.
        File f = getEditionFile(true);
        String key = "edition";
        // The key must match what loadEdition reads. With vpproduct set to X, the key becomes
        // Xedition, the same prefixed name loadEdition looks up in the bundled file.
        String property=System.getProperty("vpproduct","");
        if(property!=null && property.length()>0)key=property+key;
        else
            if(f.equals(AppDirectories.getUserFile("product_edition.properties"))) key = productId + key;
        // This switch is the inverse of loadEdition's name-to-code table, so a written value reads
        // back as the same code. For example, 12 becomes Professional and loads as 12 again. Code
        // 2 and every unlisted code become Community, which reloads as 2.
        String value = "Community";
        switch (editionCode) {
            default:
                value = "Community";
                break;
            case 14:
                value = "Enterprise";
                break;
            case 13:
                value = "Simulacian";
                break;
            case 12:
                value = "Professional";
                break;
            case 11:
                value = "Animacian";
                break;
            case 10:
                value = "PHP";
                break;
            case 9:
                value = ".NET";
                break;
            case 8:
                value = "Java";
                break;
            case 7:
                value = "Standard";
                break;
            case 6:
                value = "Analyst";
                break;
            case 5:
                value = "Modeler";
                break;
            case 4:
                value = "Workflowmatic";
                break;
            case 3:
                value = "Personal";
                break;
            case 2:
                value = "Community";
                break;
            case 1:
                value = "Viewer";
                break;
        }
        // put replaces any earlier value for this key, so repeated calls leave one entry per key.
        p.put(key, value);
        try {
            // FileWriter truncates the target, so p must already hold everything the file should
            // keep.
            FileWriter fw = new FileWriter(f);
            // With an empty comment, store writes a bare comment line and a timestamp line before
            // the key and value pairs.
            p.store(fw, "");
            fw.close();
        } catch (IOException e) {
            Logger.error(e);
        }
        // The reload runs even when the write failed. The fields are then rebuilt from the
        // unchanged files and keep the old edition.
        loadEdition();
    }

    /**
     * Rebuilds the product and edition fields from disk in a fixed order. It reads the bundled
     * keys, applies the per-user edition override and remaps some product ids. It falls back to
     * the bare keys when no edition was found, turns the edition name into editionCode, and then
     * runs the matching product branch. All of this sits in one try that catches Throwable, so a
     * failure stops the update midway and keeps every assignment made before it.
     */
    private static void loadEdition() {
        try {
            // findPropertiesFile may return a path that does not exist. Opening it then throws
            // FileNotFoundException, and the outer catch ends the load before any edition field
            // changes.
            File f = findPropertiesFile();
            ProductConfig.propertiesPath = f.getAbsolutePath();
            Properties p = new Properties();
            FileInputStream is = new FileInputStream(f);
            try {
                // A parse error is logged and loading goes on with the keys read so far.
                p.load(is);
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                is.close();
            }
            // These locals shadow the static editionKey and productKey fields, and they are copied
            // to the statics only after the fallback decision below.
            String editionKey = "edition";
            String productKey = "product";
            // With vpproduct set to X, the lookups use Xedition and Xproduct, so one file can hold
            // settings for more than one product.
            String property=System.getProperty("vpproduct","");
            if(property!=null && property.length()>0){
                editionKey=property+editionKey;
                productKey=property+productKey;
            }
            
            // Either value is null when its key is absent. A null or empty edition later triggers
            // the fallback to the bare keys.
            String editionName = p.getProperty(editionKey);
            String productName = p.getProperty(productKey);
            // A per-user properties file may override the edition of the product
            File mainPropFile=AppDirectories.getUserFile("product_edition.properties");
            // The per-user file is read only if it exists, and it can change only the edition,
            // never the product.
            if(mainPropFile.exists()){
                FileInputStream mis = new FileInputStream(mainPropFile);
                Properties mp = new Properties();
                try {
                    mp.load(mis);
                    // The per-user entry is keyed by the raw product id plus edition; product P
                    // gives Pedition. A missing entry leaves the bundled edition in place, and a
                    // null productName makes the key nulledition.
                    String mviewEdition=mp.getProperty(productName+"edition");
                    if(mviewEdition!=null)editionName=mviewEdition;
                } catch (Exception e) {
                    Logger.error(e);
                } finally {
                    mis.close();
                }
            }
            // productId keeps the unmapped id, so setEdition's per-user key lines up with the
            // lookup just above.
            productId=productName;
            // These five ids are remapped to the product id of the first branch below, and their
            // edition is forced to Standard. That overrides the bundled and per-user edition, so
            // the fallback below never runs for them.
            if("DB-VA".equals(productName) || "DBVA-EC".equals(productName) 
            		|| "DBVA-NB".equals(productName) || "DBVA-IJ".equals(productName)
             || "DBVA-VS".equals(productName)){
                productName="VP-UML";
                editionName="Standard";
            }else if("SDE-EC".equals(productName) || "SDE-NB".equals(productName) 
            		|| "SDE-IJ".equals(productName) || "SDE-VS".equals(productName)){
                // These four ids are remapped to the same product id but keep the edition read so
                // far.
                productName="VP-UML";
            }
            // Runs when neither the prefixed key nor the override gave an edition. It re-reads the
            // bare keys and resets productId. It also re-reads productName, which undoes the
            // remapping above, so a bare id from the second remapped group with no edition reaches
            // its own branch.
            if(editionName==null||editionName.length()==0){
                editionKey="edition";
                productKey="product";
                editionName=p.getProperty(editionKey);
                productName=p.getProperty(productKey);
                productId=productName;
            }
            // For the product id tested here, a Simulacian edition becomes Enterprise before the
            // code table runs, so editionCode ends up 14 rather than 13.
            if("Simulacian".equals(editionName) && "Agilian".equals(productName)){
            	editionName = "Enterprise";
            }
            // Records the keys actually used. After the fallback these are the bare names even
            // when vpproduct is set.
            ProductConfig.editionKey = editionKey;
            ProductConfig.productKey = productKey;
            // Name-to-code table matching setEdition's switch. Each comparison puts the literal
            // first, so a null name reaches the final else and gives -1 instead of throwing.
            if("Enterprise".equals(editionName)) editionCode=14;
            else if("Simulacian".equals(editionName)) editionCode=13;
            else if("Professional".equals(editionName)) editionCode=12;
            else if("Animacian".equals(editionName)) editionCode=11;
            else if("Standard".equals(editionName)) editionCode=7;
            else if("Analyst".equals(editionName)) editionCode=6;
            else if("Modeler".equals(editionName)) editionCode=5;
            else if("Personal".equals(editionName)) editionCode=3;
            else if("Java".equals(editionName)) editionCode=8;
            else if(".NET".equals(editionName)) editionCode=9;
            else if("PHP".equals(editionName)) editionCode=10;
            else if("Viewer".equals(editionName)) editionCode=1;
            else if("Workflowmatic".equals(editionName)) editionCode=4;
            else if("Community".equals(editionName)) editionCode=2;
            else editionCode=-1;
            // Each product branch sets productKind, the version fields, fullName, shortName,
            // editionId, editionNames and editionCodes for the edition. A productName that matches
            // no branch, including null, leaves all of these fields as they were.
            if ("VP-UML".equals(productName)) {
                productKind = 'u';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                baseName = "Modelworks for UML";
                productCode = "VP-UML";
                // Editions not listed here fall to the last else and get the Community names. For
                // example, Analyst gets the Community names and editionId 6 while editionCode
                // stays 6 from the table.
                if ("Enterprise".equals(editionName)) {
                    fullName = "Modelworks for UML Enterprise Edition";
                    shortName = "VP-UML EE";
                    editionId = 1;
                } else if ("Professional".equals(editionName)) {
                    fullName = "Modelworks for UML Professional Edition";
                    shortName = "VP-UML PE";
                    editionId = 2;
                } else if ("Standard".equals(editionName)) {
                    fullName = "Modelworks for UML Standard Edition";
                    shortName = "VP-UML SE";
                    editionId = 3;
                } else if ("Modeler".equals(editionName)) {
                    fullName = "Modelworks for UML Modeler Edition";
                    shortName = "VP-UML ME";
                    editionId = 4;
                } else if ("Personal".equals(editionName)) {
                    fullName = "Modelworks for UML Personal Edition";
                    shortName = "VP-UML LE";
                    editionId = 5;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "Modelworks for UML Viewer Edition";
                    shortName = "VP-UML VE";
                    editionId = 7;
                } else {
                    fullName = "Modelworks for UML Community Edition";
                    shortName = "VP-UML CE";
                    editionId = 6;
                }
                // The ProductEditions arrays are assigned by reference, so both fields share those
                // array objects.
                editionNames = ProductEditions.vpUmlEditionNames;
                editionCodes = ProductEditions.vpUmlEditionCodes;
            } else if ("SDE-EC".equals(productName)) {
                productKind = 'e';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for Eclipse";
                    shortName = "SDE EE-EC";
                    editionId = 11;
                } else if ("Professional".equals(editionName)) {
                    fullName = "Smart Development Environment Professional Edition for Eclipse";
                    shortName = "SDE PE-EC";
                    editionId = 12;
                } else if ("Standard".equals(editionName)) {
                    fullName = "Smart Development Environment Standard Edition for Eclipse";
                    shortName = "SDE SE-EC";
                    editionId = 13;
                } else if ("Modeler".equals(editionName)) {
                    fullName = "Smart Development Environment Modeler Edition for Eclipse";
                    shortName = "SDE ME-EC";
                    editionId = 14;
                } else if ("Personal".equals(editionName)) {
                    fullName = "Smart Development Environment Personal Edition for Eclipse";
                    shortName = "SDE LE-EC";
                    editionId = 15;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "Smart Development Environment Viewer Edition for Eclipse";
                    shortName = "SDE VE-EC";
                    editionId = 17;
                } else {
                    fullName = "Smart Development Environment Community Edition for Eclipse";
                    shortName = "SDE CE-EC";
                    editionId = 16;
                }
                editionNames = ProductEditions.sdeEclipseEditionNames;
                editionCodes = ProductEditions.sdeEclipseEditionCodes;
            } else if ("SDE-IJ".equals(productName)) {
                productKind = 'i';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for IntelliJ";
                    shortName = "SDE EE-IJ";
                    editionId = 51;
                } else if ("Professional".equals(editionName)) {
                    fullName = "Smart Development Environment Professional Edition for IntelliJ";
                    shortName = "SDE PE-IJ";
                    editionId = 52;
                } else if ("Standard".equals(editionName)) {
                    fullName = "Smart Development Environment Standard Edition for IntelliJ";
                    shortName = "SDE SE-IJ";
                    editionId = 53;
                } else if ("Modeler".equals(editionName)) {
                    fullName = "Smart Development Environment Modeler Edition for IntelliJ";
                    shortName = "SDE ME-IJ";
                    editionId = 54;
                } else if ("Personal".equals(editionName)) {
                    fullName = "Smart Development Environment Personal Edition for IntelliJ";
                    shortName = "SDE LE-IJ";
                    editionId = 55;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "Smart Development Environment Viewer Edition for IntelliJ";
                    shortName = "SDE VE-IJ";
                    editionId = 57;
                } else {
                    fullName = "Smart Development Environment Community Edition for IntelliJ";
                    shortName = "SDE CE-IJ";
                    editionId = 56;
                }
                editionNames = ProductEditions.sdeIntelliJEditionNames;
                editionCodes = ProductEditions.sdeIntelliJEditionCodes;
            } else if ("SDE-JB".equals(productName)) {
                productKind = 'j';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for JBuilder";
                    shortName = "SDE EE-JB";
                    editionId = 21;
                } else if ("Professional".equals(editionName))

                {
                    fullName = "Smart Development Environment Professional Edition for JBuilder";
                    shortName = "SDE PE-JB";
                    editionId = 22;
                } else if ("Standard".equals(editionName))

                {
                    fullName = "Smart Development Environment Standard Edition for JBuilder";
                    shortName = "SDE SE-JB";
                    editionId = 23;
                } else if ("Modeler".equals(editionName))

                {
                    fullName = "Smart Development Environment Modeler Edition for JBuilder";
                    shortName = "SDE ME-JB";
                    editionId = 24;
                } else if ("Personal".equals(editionName))

                {
                    fullName = "Smart Development Environment Personal Edition for JBuilder";
                    shortName = "SDE LE-JB";
                    editionId = 25;
                } else if ("Viewer".equals(editionName))

                {
                    fullName = "Smart Development Environment Viewer Edition for JBuilder";
                    shortName = "SDE VE-JB";
                    editionId = 27;
                } else

                {
                    fullName = "Smart Development Environment Community Edition for JBuilder";
                    shortName = "SDE CE-JB";
                    editionId = 26;
                }
                editionNames = ProductEditions.sdeJBuilderEditionNames;
                editionCodes = ProductEditions.sdeJBuilderEditionCodes;
            } else if ("SDE-JD".equals(productName)) {
                productKind = 'd';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for JDeveloper";
                    shortName = "SDE EE-JD";
                    editionId = 61;
                } else if ("Professional".equals(editionName))

                {
                    fullName = "Smart Development Environment Professional Edition for JDeveloper";
                    shortName = "SDE PE-JD";
                    editionId = 62;
                } else if ("Standard".equals(editionName))

                {
                    fullName = "Smart Development Environment Standard Edition for JDeveloper";
                    shortName = "SDE SE-JD";
                    editionId = 63;
                } else if ("Modeler".equals(editionName))

                {
                    fullName = "Smart Development Environment Modeler Edition for JDeveloper";
                    shortName = "SDE ME-JD";
                    editionId = 64;
                } else if ("Personal".equals(editionName))

                {
                    fullName = "Smart Development Environment Personal Edition for JDeveloper";
                    shortName = "SDE LE-JD";
                    editionId = 65;
                } else if ("Viewer".equals(editionName))

                {
                    fullName = "Smart Development Environment Viewer Edition for JDeveloper";
                    shortName = "SDE VE-JD";
                    editionId = 67;
                } else

                {
                    fullName = "Smart Development Environment Community Edition for JDeveloper";
                    shortName = "SDE CE-JD";
                    editionId = 66;
                }
                editionNames = ProductEditions.sdeJDeveloperEditionNames;
                editionCodes = ProductEditions.sdeJDeveloperEditionCodes;
            } else if ("SDE-NB".equals(productName)) {
                productKind = 'n';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for NetBeans";
                    shortName = "SDE EE-NB";
                    editionId = 31;
                } else if ("Professional".equals(editionName)) {
                    fullName = "Smart Development Environment Professional Edition for NetBeans";
                    shortName = "SDE PE-NB";
                    editionId = 32;
                } else if ("Standard".equals(editionName)) {
                    fullName = "Smart Development Environment Standard Edition for NetBeans";
                    shortName = "SDE SE-NB";
                    editionId = 33;
                } else if ("Modeler".equals(editionName)) {
                    fullName = "Smart Development Environment Modeler Edition for NetBeans";
                    shortName = "SDE ME-NB";
                    editionId = 34;
                } else if ("Personal".equals(editionName)) {
                    fullName = "Smart Development Environment Personal Edition for NetBeans";
                    shortName = "SDE LE-NB";
                    editionId = 35;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "Smart Development Environment Viewer Edition for NetBeans";
                    shortName = "SDE VE-NB";
                    editionId = 37;
                } else {
                    fullName = "Smart Development Environment Community Edition for NetBeans";
                    shortName = "SDE CE-NB";
                    editionId = 36;
                }
                editionNames = ProductEditions.sdeNetBeansEditionNames;
                editionCodes = ProductEditions.sdeNetBeansEditionCodes;
            } else if ("SDE-WW".equals(productName)) {
                productKind = 'w';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for WebLogic Workshop";
                    shortName = "SDE EE-WW";
                    editionId = 71;
                } else if ("Professional".equals(editionName))

                {
                    fullName = "Smart Development Environment Professional Edition for WebLogic Workshop";
                    shortName = "SDE PE-WW";
                    editionId = 72;
                } else if ("Standard".equals(editionName))

                {
                    fullName = "Smart Development Environment Standard Edition for WebLogic Workshop";
                    shortName = "SDE SE-WW";
                    editionId = 73;
                } else if ("Modeler".equals(editionName))

                {
                    fullName = "Smart Development Environment Modeler Edition for WebLogic Workshop";
                    shortName = "SDE ME-WW";
                    editionId = 74;
                } else if ("Personal".equals(editionName))

                {
                    fullName = "Smart Development Environment Personal Edition for WebLogic Workshop";
                    shortName = "SDE LE-WW";
                    editionId = 75;
                } else if ("Viewer".equals(editionName))

                {
                    fullName = "Smart Development Environment Viewer Edition for WebLogic Workshop";
                    shortName = "SDE VE-WW";
                    editionId = 77;
                } else

                {
                    fullName = "Smart Development Environment Community Edition for WebLogic Workshop";
                    shortName = "SDE CE-WW";
                    editionId = 76;
                }
                editionNames = ProductEditions.sdeWebLogicEditionNames;
                editionCodes = ProductEditions.sdeWebLogicEditionCodes;
            } else if ("SDE-VS".equals(productName)) {
                productKind = 'v';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for Visual Studio";
                    shortName = "SDE EE-VS";
                    editionId = 41;
                } else if ("Professional".equals(editionName))

                {
                    fullName = "Smart Development Environment Professional Edition for Visual Studio";
                    shortName = "SDE PE-VS";
                    editionId = 42;
                } else if ("Standard".equals(editionName))

                {
                    fullName = "Smart Development Environment Standard Edition for Visual Studio";
                    shortName = "SDE SE-VS";
                    editionId = 43;
                } else if ("Modeler".equals(editionName))

                {
                    fullName = "Smart Development Environment Modeler Edition for Visual Studio";
                    shortName = "SDE ME-VS";
                    editionId = 44;
                } else if ("Personal".equals(editionName))

                {
                    fullName = "Smart Development Environment Personal Edition for Visual Studio";
                    shortName = "SDE LE-VS";
                    editionId = 45;
                } else if ("Viewer".equals(editionName))

                {
                    fullName = "Smart Development Environment Viewer Edition for Visual Studio";
                    shortName = "SDE VE-VS";
                    editionId = 47;
                } else

                {
                    fullName = "Smart Development Environment Community Edition for Visual Studio";
                    shortName = "SDE CE-VS";
                    editionId = 46;
                }
                editionNames = ProductEditions.sdeVisualStudioEditionNames;
                editionCodes = ProductEditions.sdeVisualStudioEditionCodes;
            } else if ("SDE-CT".equals(productName)) {
                productKind = 'r';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Enterprise".equals(editionName)) {
                    fullName = "Smart Development Environment Enterprise Edition for C++";
                    shortName = "SDE EE-CT";
                    editionId = 81;
                } else if ("Professional".equals(editionName))

                {
                    fullName = "Smart Development Environment Professional Edition for C++";
                    shortName = "SDE PE-CT";
                    editionId = 82;
                } else if ("Standard".equals(editionName))

                {
                    fullName = "Smart Development Environment Standard Edition for C++";
                    shortName = "SDE SE-CT";
                    editionId = 83;
                } else if ("Modeler".equals(editionName))

                {
                    fullName = "Smart Development Environment Modeler Edition for C++";
                    shortName = "SDE ME-CT";
                    editionId = 84;
                } else if ("Personal".equals(editionName))

                {
                    fullName = "Smart Development Environment Personal Edition for C++";
                    shortName = "SDE LE-CT";
                    editionId = 85;
                } else if ("Viewer".equals(editionName))

                {
                    fullName = "Smart Development Environment Viewer Edition for C++";
                    shortName = "SDE VE-CT";
                    editionId = 87;
                } else

                {
                    fullName = "Smart Development Environment Community Edition for C++";
                    shortName = "SDE CE-CT";
                    editionId = 86;
                }
                editionNames = ProductEditions.sdeCppEditionNames;
                editionCodes = ProductEditions.sdeCppEditionCodes;
            } else if ("DB-VA".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                fullName = "DB Visual Architect";
                shortName = "DBVA";
                editionId = 91;
                String[] edn1 = {
                    "DB Visual Architect",
                    "DB Visual Architect PHP Edition",
                    "DB Visual Architect .NET Edition",
                    "DB Visual Architect Java Edition",
                    "DB Visual Architect Viewer Edition"
                };
                String[] edc1 = {
                    "DBVA",
                    "DBVA PHP",
                    "DBVA .NET",
                    "DBVA Java",
                    "DBVA Viewer"
                };
                editionNames = edn1;
                editionCodes = edc1;
            } else if ("DBVA-EC".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                fullName = "DB Visual Architect for Eclipse";
                shortName = "DBVA EC";
                editionId = 94;
                String[] edn1 = {
                    "DB Visual Architect for Eclipse",
                    "DB Visual Architect Java Edition for Eclipse",
                    "DB Visual Architect Viewer Edition for Eclipse"
                };
                editionNames = edn1;
                String[] edc1 = {
                    "DBVA EC",
                    "DBVA Java-EC",
                    "DBVA Viewer-EC"
                };
                editionCodes = edc1;
            } else if ("DBVA-JB".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Java".equals(editionName)) {
                    fullName = "DB Visual Architect Java Edition for JBuilder";
                    shortName = "DBVA Java-JB";
                    editionId = 97;
                    String[] edn1 = {
                        "DB Visual Architect Professional Edition for JBuilder",
                        "DB Visual Architect Java Edition for JBuilder",
                        "DB Visual Architect Viewer Edition for JBuilder"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA PE-JB",
                        "DBVA Java-JB",
                        "DBVA Viewer-JB"
                    };
                    editionCodes = edc1;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "DB Visual Architect Viewer Edition for JBuilder";
                    shortName = "DBVA Viewer-JB";
                    editionId = 122;
                    String[] edn1 = {
                        "DB Visual Architect Viewer Edition for JBuilder"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA Viewer-JB"
                    };
                    editionCodes = edc1;
                } else {
                    fullName = "DB Visual Architect Professional Edition for JBuilder";
                    shortName = "DBVA PE-JB";
                    editionId = 96;
                    String[] edn1 = {
                        "DB Visual Architect Professional Edition for JBuilder",
                        "DB Visual Architect Java Edition for JBuilder",
                        "DB Visual Architect Viewer Edition for JBuilder"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA PE-JB",
                        "DBVA Java-JB",
                        "DBVA Viewer-JB"
                    };
                    editionCodes = edc1;
                }
            } else if ("DBVA-IJ".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                fullName = "DB Visual Architect for IntelliJ";
                shortName = "DBVA IJ";
                editionId = 98;
                String[] edn1 = {
                    "DB Visual Architect for IntelliJ",
                    "DB Visual Architect Java Edition for IntelliJ",
                    "DB Visual Architect Viewer Edition for IntelliJ"
                };
                editionNames = edn1;
                String[] edc1 = {
                    "DBVA IJ",
                    "DBVA Java-IJ",
                    "DBVA Viewer-IJ"
                };
                editionCodes = edc1;
            } else if ("DBVA-NB".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                fullName = "DB Visual Architect for NetBeans";
                shortName = "DBVA NB";
                editionId = 100;
                String[] edn1 = {
                    "DB Visual Architect for NetBeans",
                    "DB Visual Architect Java Edition for NetBeans",
                    "DB Visual Architect Viewer Edition for NetBeans"
                };
                editionNames = edn1;
                String[] edc1 = {
                    "DBVA NB",
                    "DBVA Java-NB",
                    "DBVA Viewer-NB"
                };
                editionCodes = edc1;
            } else if ("DBVA-JD".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Java".equals(editionName)) {
                    fullName = "DB Visual Architect Java Edition for JDeveloper";
                    shortName = "DBVA Java-JD";
                    editionId = 103;
                    String[] edn1 = {
                        "DB Visual Architect Professional Edition for JDeveloper",
                        "DB Visual Architect Java Edition for JDeveloper",
                        "DB Visual Architect Viewer Edition for JDeveloper"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA PE-JD",
                        "DBVA Java-JD",
                        "DBVA Viewer-JD"
                    };
                    editionCodes = edc1;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "DB Visual Architect Viewer Edition for JDeveloper";
                    shortName = "DBVA Viewer-JD";
                    editionId = 125;
                    String[] edn1 = {
                        "DB Visual Architect Viewer Edition for JDeveloper"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA Viewer-JD"
                    };
                    editionCodes = edc1;
                } else {
                    fullName = "DB Visual Architect Professional Edition for JDeveloper";
                    shortName = "DBVA PE-JD";
                    editionId = 102;
                    String[] edn1 = {
                        "DB Visual Architect Professional Edition for JDeveloper",
                        "DB Visual Architect Java Edition for JDeveloper",
                        "DB Visual Architect Viewer Edition for JDeveloper"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA PE-JD",
                        "DBVA Java-JD",
                        "DBVA Viewer-JD"
                    };
                    editionCodes = edc1;
                }
            } else if ("DBVA-WW".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                if ("Java".equals(editionName)) {
                    fullName = "DB Visual Architect Java Edition for WebLogic Workshop";
                    shortName = "DBVA Java-WW";
                    editionId = 105;
                    String[] edn1 = {
                        "DB Visual Architect Professional Edition for WebLogic Workshop",
                        "DB Visual Architect Java Edition for WebLogic Workshop",
                        "DB Visual Architect Viewer Edition for WebLogic Workshop"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA PE-WW",
                        "DBVA Java-WW",
                        "DBVA Viewer-WW"
                    };
                    editionCodes = edc1;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "DB Visual Architect Viewer Edition for WebLogic Workshop";
                    shortName = "DBVA Viewer-WW";
                    editionId = 126;
                    String[] edn1 = {
                        "DB Visual Architect Viewer Edition for WebLogic Workshop"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA Viewer-WW"
                    };
                    editionCodes = edc1;
                } else {
                    fullName = "DB Visual Architect Professional Edition for WebLogic Workshop";
                    shortName = "DBVA PE-WW";
                    editionId = 104;
                    String[] edn1 = {
                        "DB Visual Architect Professional Edition for WebLogic Workshop",
                        "DB Visual Architect Java Edition for WebLogic Workshop",
                        "DB Visual Architect Viewer Edition for WebLogic Workshop"
                    };
                    editionNames = edn1;
                    String[] edc1 = {
                        "DBVA PE-WW",
                        "DBVA Java-WW",
                        "DBVA Viewer-WW"
                    };
                    editionCodes = edc1;
                }
            } else if ("DBVA-VS".equals(productName)) {
                productKind = 'a';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                fullName = "DB Visual Architect for Visual Studio";
                shortName = "DBVA VS";
                editionId = 106;
                String[] edn1 = {
                    "DB Visual Architect for Visual Studio",
                    "DB Visual Architect .NET Edition for Visual Studio",
                    "DB Visual Architect Viewer Edition for Visual Studio"
                };
                editionNames = edn1;
                String[] edc1 = {
                    "DBVA VS",
                    "DBVA .NET-VS ",
                    "DBVA Viewer-VS "
                };
                editionCodes = edc1;
            } else if ("BP-VA".equals(productName)) {
                productKind = 'p';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                String[] edn1 = {
                    "BP Visual Architect Simulacian",
                    "BP Visual Architect Animacian",
                    "BP Visual Architect Analyst Edition",
                    "BP Visual Architect Modeler Edition",
                    "BP Visual Architect for Workflowmatic",
                    "BP Visual Architect Viewer Edition"
                };
                editionNames = edn1;
                String[] edc1 = {
                    "BPVA SN",
                    "BPVA AN",
                    "BPVA AE",
                    "BPVA ME",
                    "BPVA WF",
                    "BPVA VE"
                };
                editionCodes = edc1;
                baseName = "BP Visual Architect";
                productCode = "BPVA";
                if ("Analyst".equals(editionName)) {
                    fullName = "BP Visual Architect Analyst Edition";
                    shortName = "BPVA AE";
                    editionId = 111;
                } else if ("Viewer".equals(editionName)) {
                    fullName = "BP Visual Architect Viewer Edition";
                    shortName = "BPVA VE";
                    editionId = 116;
                } else if ("Professional".equals(editionName)) {
                    fullName = "BP Visual Architect Professional Edition";
                    shortName = "BPVA PE";
                    editionId = 113;
                } else if ("Standard".equals(editionName)) {
                    fullName = "BP Visual Architect Standard Edition";
                    shortName = "BPVA SE";
                    editionId = 112;
                } else if ("Animacian".equals(editionName)) {
                    // An Animacian edition is shown with the Simulacian names and id 118.
                    // editionCode is set to 13 here, replacing the 11 the table gave.
                    editionCode=13;
                    fullName = "BP Visual Architect Simulacian";
                    shortName = "BPVA SN";
                    editionId = 118;                
                } else if ("Simulacian".equals(editionName)) {
                    fullName = "BP Visual Architect Simulacian";
                    shortName = "BPVA SN";
                    editionId = 118;
                } else if ("Workflowmatic".equals(editionName)) {
                    version = "10.1";
                    releaseVersion = "10.1";
                    fullName = "BP Visual Architect for Workflowmatic";
                    shortName = "BPVA WF";
                    editionId = 119;
                } else {
                    // Every edition not tested above, such as Enterprise, Community or an unknown
                    // name, gets the Modeler names with id 110.
                    fullName = "BP Visual Architect Modeler Edition";
                    shortName = "BPVA ME";
                    editionId = 110;
                }
            } else if ("Agilian".equals(productName)) {
                productKind = 'g';
                version = "10.1";
                releaseVersion = "10.1";
                buildDate = "20140101";
                String[] edn1 = {
                    "Agilian Enterprise",
                    "Agilian Standard Edition",
                    "Agilian Viewer Edition"
                };
                editionNames = edn1;
                String[] edc1 = {
                    "AG EE",
                    "AG SE",
                    "AG VE"
                };
                editionCodes = edc1;
                baseName = "Agilian";
                productCode = "AG";
                if ("Viewer".equals(editionName)) {
                    fullName = "Agilian Viewer Edition";
                    shortName = "AG VE";
                    editionId = 130;
                } else if ("Professional".equals(editionName)) {
                	// Professional is shown with the Enterprise names and id. editionCode is
                	// raised to 14, replacing the 12 the table gave.
                	editionCode=14;
                	fullName = "Agilian Enterprise";
                    shortName = "AG EE";
                    editionId = 133;
                } else if ("Enterprise".equals(editionName)) {
                    fullName = "Agilian Enterprise";
                    shortName = "AG EE";
                    editionId = 133;
                } else {
                    // Every remaining edition, such as Standard or Community, gets the Standard
                    // names with id 131.
                    fullName = "Agilian Standard Edition";
                    shortName = "AG SE";
                    editionId = 131;
                }
            }
            // Fills the lists only when no branch has set them yet, using one entry each from the
            // current fullName and shortName. The field is not cleared at the start of a load, so
            // after one matched branch this never runs again.
            if (editionNames == null) {
                String[] edn1 = {
                    fullName
                };
                editionNames = edn1;
                String[] edc1 = {
                    shortName
                };
                editionCodes = edc1;
            }
        } catch (Throwable e) {
            // Catching Throwable means errors such as a missing file or a NullPointerException end
            // here. Only this message is logged, and the exception itself is not passed on.
            Logger.log("Cannot read Product and Edition");
        }
    }

    /**
     * Returns the first candidate that exists. The order is sde under the working directory, sde
     * under the install path, the resources path one level up, and then the working directory
     * itself. When none exists it returns the last candidate, so callers must handle a missing
     * file.
     */
    private static File findPropertiesFile() {
        File f = new File("sde/product_edition.properties");
        if (!f.exists()) f = new File(InstallLocation.getPath() + "sde/" + "product_edition.properties");
        if (!f.exists()) f = new File("../resources/product_edition.properties");
        if (!f.exists()) f = new File("product_edition.properties");
        return f;
    }

    /**
     * Picks the file to read (create false) or to write (create true). Reading prefers the
     * per-user file when it exists, otherwise the bundled one. For writing, the chosen file is
     * kept only if it is writable and a probe file can be created next to it. Otherwise the
     * per-user file is returned, whether or not it exists yet.
     */
    private static File getEditionFile(boolean create) {
        File f = AppDirectories.getUserFile("product_edition.properties");
        if (!f.exists()) {
            f = findPropertiesFile();
        }
        if (create) {
            // canWrite is false for a file that does not exist, so a missing bundled file also
            // sends the write to the per-user location.
            boolean ok = f.canWrite();
            if (ok) {
                // Probe the directory for write access with a temporary file
                File tmp = new File(f.getParentFile(), "product_edition.properties.tmp");
                try {
                    FileOutputStream fos = new FileOutputStream(tmp);
                    fos.close();
                    ok = true;
                } catch (IOException e) {
                    ok = false;
                }
                // Runs whether or not creation succeeded; when no file was made, delete simply
                // returns false.
                tmp.delete();
            }

            if (!ok) f = AppDirectories.getUserFile("product_edition.properties");
        }
        return f;
    }
}
