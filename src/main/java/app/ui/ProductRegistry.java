package app.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

public class ProductRegistry {

    /**
     * The products an installation can hold: the product key of product_edition.properties, the
     * id, the name (also the launcher name) and the editions.
     */
    private static final String[][] KNOWN_PRODUCTS = {
        {"VP-UML", "vpuml", "Modelworks for UML", "Enterprise", "Professional", "Standard", "Modeler", "Personal", "Viewer", "Community"},
        {"DB-VA", "dbva", "DB Visual Architect", "PHP", ".NET", "Java", "Viewer"},
        {"BP-VA", "bpva", "BP Visual Architect", "Simulacian", "Animacian", "Analyst", "Modeler", "Workflowmatic", "Viewer"},
        {"Agilian", "ag", "Agilian", "Enterprise", "Standard", "Viewer"}
    };

    /**
     * These lists keep insertion order and never hold duplicates; lookups are linear scans.
     */
    private ArrayList 
        products        = new ArrayList(),
        names           = new ArrayList(),
        blockedNames    = new ArrayList(),
        allowedNames    = new ArrayList();

    public ProductEntry addProduct(ProductSource ps) {
        ProductEntry result     = new ProductEntry(ps);
        products.add(result);
        return result;
    }

    /**
     * Returns the first entry whose source name matches, or null. productName must not be null.
     */
    public ProductEntry findProduct(String productName) {
        ProductEntry result = null;
        for (Iterator entries=products.iterator(); entries.hasNext() && result == null;) {
            ProductEntry te = (ProductEntry)entries.next();
            if (productName.equals(te.getSource().getName())) {
                result      = te;
            }
        }
        return result;
    }

    public void addName(String name) {
        if (!names.contains(name))
            names.add(name);
    }

    public java.util.Iterator getNames() {
        return names.iterator();
    }

    public void addBlockedName(String name) {
        if (!blockedNames.contains(name))
            blockedNames.add(name);
    }

    public boolean isBlocked(String name) {
        return blockedNames.contains(name);
    }

    public void addAllowedName(String name) {
        if (!allowedNames.contains(name))
            allowedNames.add(name);
    }

    public boolean isAllowed(String name) {
        return allowedNames.contains(name);
    }

    /**
     * Visits entries in the order they were added.
     */
    public void visitAll(ProductVisitor pv) {
        for (Iterator entries=products.iterator(); entries.hasNext();) {
            ProductEntry te = (ProductEntry)entries.next();
            te.accept(pv, this);
        }
    }

    /**
     * The installed products, read from the install's product_edition.properties (in its
     * configuration folder, else ../resources as ProductConfig finds it from the bin folder):
     * the product its "product" key names, with the edition of its "edition" key (empty while none
     * is chosen), and each other known product that has a "<product>edition" key. No file gives
     * no products.
     */
    public static Product[] getProducts() {
        // The file in the config folder wins; the fallback path is relative to the working
        // directory.
        File file = AppDirectories.getConfigFile("product_edition.properties");
        if (!file.exists()) {
            file = new File("../resources/product_edition.properties");
        }
        Properties props = SettingsFile.load(file);
        String installed = props.getProperty("product");
        ArrayList result = new ArrayList();
        for (int i = 0; i < KNOWN_PRODUCTS.length; i++) {
            String[] known = KNOWN_PRODUCTS[i];
            // The product named by "product" reads "edition" and ignores its own "<key>edition"
            // key. Every other row needs that key to be listed.
            String edition = known[0].equals(installed) ? props.getProperty("edition", "") : props.getProperty(known[0] + "edition");
            if (edition != null) {
                // Editions start at column 3, after key, id and name, so a row of 7 entries gives
                // 4 editions.
                String[] editions = new String[known.length - 3];
                System.arraycopy(known, 3, editions, 0, editions.length);
                result.add(new Product(known[1], known[2], AppInfo.getVersion(), edition, file, known[0], editions, new String[] {known[2]}));
            }
        }
        return (Product[]) result.toArray(new Product[result.size()]);
    }

    /**
     * Starts the suite installer ("Design Suite" in the bin folder beside the working folder).
     * False when it is not there or does not start.
     */
    public static boolean launchSuite() {
        String name = PlatformCheck.isWindows() ? "Design Suite.exe" : "Design_Suite";
        // Resolved against the working directory, not the install folder.
        File file = new File(new File("..", "bin"), name);
        if (!file.exists()) {
            return false;
        }
        try {
            // Does not wait for the process; true only means it was started.
            new ProcessBuilder(new String[] {file.getAbsolutePath()}).start();
            return true;
        }
        catch (Exception ex) {
            Logger.error(ex);
            return false;
        }
    }
}
