/*
 * Static lookups for product-specific names, web addresses, icons and prices. Most methods compare
 * AppInfo.productId with two recognized ids and fall back to a default for any other id. Several
 * also switch on ProductConfig.editionCode, either to append an edition suffix or query, or to
 * choose a price. The class holds no state: each call rereads those static fields, and icon
 * getters ask IconManager's shared instance every time.
 */
package app.ui;

import javax.swing.ImageIcon;

public class ProductInfo {

    /**
     * Only an exact match of the whole base name is replaced. Any other base name is returned as
     * it is.
     */
    public static String getAppName() {
        String appName = AppInfo.baseName;
        if ("BP Visual Architect".equals(appName)) {
            appName = "Logizian";
        }
        return appName;
    }

    /**
     * Unlike getAppName, this matches a prefix and keeps the remainder, e.g. the prefix followed
     * by " Suite" becomes the replacement followed by " Suite". A null name throws
     * NullPointerException from startsWith.
     */
    public static String rebrandName(String name) {
        String r = name;
        if (r.startsWith("BP Visual Architect")) {
            r = "Logizian" + r.substring("BP Visual Architect".length());
        }
        return r;
    }

    public static String getProductName() {
        // The default name, kept for any product id other than the two recognized ones.
        String productName = "Modelsmith for UML";
        if ("BP-VA".equals(AppInfo.productId)) {
            productName = "Logizian";
        } else if ("Agilian".equals(AppInfo.productId)) {
            productName = "Agilian";
        }
        // Six edition codes add a suffix, and any other code leaves the name bare. Example: code
        // 12 appends " Professional Edition", while code 13 appends a name without the word
        // "Edition".
        switch (ProductConfig.editionCode) {
            case 7:
                productName += " Standard Edition";
                break;
            case 12:
                productName += " Professional Edition";
                break;
            case 14:
                productName += " Enterprise Edition";
                break;
            case 5:
                productName += " Modeler Edition";
                break;
            case 13:
                productName += " Simulacian";
                break;
            case 6:
                productName += " Analyst Edition";
                break;
        }
        return productName;
    }

    /**
     * Three-way choice on product id alone, ignoring the edition code. getQuickStartUrl and
     * getTutorialsUrl follow the same pattern.
     */
    public static String getUserGuideUrl() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/support/documents/bpvauserguide.jsp";
        } else if ("Agilian".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/support/documents/aguserguide.jsp";
        }
        return "http://www.modelsmith.example/support/documents/vpumluserguide.jsp";
    }

    public static String getQuickStartUrl() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/download/resource.jsp?file=bpva_quickstart.pdf";
        } else if ("Agilian".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/download/resource.jsp?file=ag_quickstart.pdf";
        }
        return "http://www.modelsmith.example/download/resource.jsp?file=vpuml_quickstart.pdf";
    }

    public static String getTutorialsUrl() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/product/bpva/tutorials/";
        } else if ("Agilian".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/product/ag/tutorials/";
        }
        return "http://www.modelsmith.example/product/vpuml/tutorials/";
    }

    public static String getShopUrl() {
        // Starts from the default shop page and swaps it for a recognized id. An edition query is
        // then appended. Example: code 7 adds "?edition=se"; an unlisted code leaves the page
        // without a query.
        String shopUrl = "http://www.modelsmith.example/shop/vpuml.jsp";
        if ("BP-VA".equals(AppInfo.productId)) {
            shopUrl = "http://www.modelsmith.example/shop/bpva.jsp";
        } else if ("Agilian".equals(AppInfo.productId)) {
            shopUrl = "http://www.modelsmith.example/shop/ag.jsp";
        }
        switch (ProductConfig.editionCode) {
            case 7:
                shopUrl += "?edition=se";
                break;
            case 12:
                shopUrl += "?edition=pe";
                break;
            case 14:
                shopUrl += "?edition=ee";
                break;
            case 5:
                shopUrl += "?edition=me";
                break;
            case 13:
                shopUrl += "?edition=sn";
                break;
            case 6:
                shopUrl += "?edition=ae";
                break;
        }
        return shopUrl;
    }

    /**
     * Every branch carries the same fixed edition query, whatever the current edition code.
     */
    public static String getPerpetualShopUrl() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/shop/bpva.jsp?edition=me";
        } else if ("Agilian".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/shop/ag.jsp?edition=me";
        }
        return "http://www.modelsmith.example/shop/vpuml.jsp?edition=me";
    }

    public static String getSubscriptionShopUrl() {
        // The base address already holds a license query, so the edition is joined with '&'
        // instead of '?'. Example: code 14 ends in "license=subscription&edition=ee".
        String shopUrl = "http://www.modelsmith.example/shop/vpuml.jsp?license=subscription";
        if ("BP-VA".equals(AppInfo.productId)) {
            shopUrl = "http://www.modelsmith.example/shop/bpva.jsp?license=subscription";
        } else if ("Agilian".equals(AppInfo.productId)) {
            shopUrl = "http://www.modelsmith.example/shop/ag.jsp?license=subscription";
        }
        switch (ProductConfig.editionCode) {
            case 7:
                shopUrl += "&edition=se";
                break;
            case 12:
                shopUrl += "&edition=pe";
                break;
            case 14:
                shopUrl += "&edition=ee";
                break;
            case 5:
                shopUrl += "&edition=me";
                break;
            case 13:
                shopUrl += "&edition=sn";
                break;
            case 6:
                shopUrl += "&edition=ae";
                break;
        }
        return shopUrl;
    }

    /**
     * Like getPerpetualShopUrl, this uses a fixed edition with the subscription license added, and
     * ignores the edition code.
     */
    public static String getSubscriptionBuyUrl() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/shop/bpva.jsp?edition=me&license=subscription";
        } else if ("Agilian".equals(AppInfo.productId)) {
            return "http://www.modelsmith.example/shop/ag.jsp?edition=me&license=subscription";
        }
        return "http://www.modelsmith.example/shop/vpuml.jsp?edition=me&license=subscription";
    }

    /**
     * Each icon getter picks one of three resource paths by product id and fetches it from
     * IconManager. What comes back for a missing resource is up to IconManager.
     */
    protected static ImageIcon getEvaluationIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/EvaluationBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/EvaluationAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/EvaluationVPUML.png");
    }

    protected static ImageIcon getPerpetualIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/PerpetualLicenseBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/PerpetualLicenseAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/PerpetualLicenseVPUML.png");
    }

    protected static ImageIcon getSubscriptionIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/SubscriptionLicenseBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/SubscriptionLicenseAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/SubscriptionLicenseVPUML.png");
    }

    protected static ImageIcon getPerpetualLargeIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/PerpetualLicenseLargeBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/PerpetualLicenseLargeAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/PerpetualLicenseLargeVPUML.png");
    }

    protected static ImageIcon getSubscriptionLargeIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/SubscriptionLicenseLargeBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/SubscriptionLicenseLargeAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/SubscriptionLicenseLargeVPUML.png");
    }

    protected static ImageIcon getBackgroundIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/BackgroundBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/BackgroundAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/BackgroundVPUML.png");
    }

    /**
     * The three table-highlight getters use an unsuffixed default file name, unlike the license
     * icons, which carry a default suffix.
     */
    protected static ImageIcon getTableHeaderIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableHeaderBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableHeaderAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableHeader.png");
    }

    protected static ImageIcon getTableFooterIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableFooterBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableFooterAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableFooter.png");
    }

    protected static ImageIcon getTableRowIcon() {
        if ("BP-VA".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableRowBPVA.png");
        } else if ("Agilian".equals(AppInfo.productId)) {
            return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableRowAgilian.png");
        }
        return IconManager.getInstance().getIcon("icons/LicenseManager/HighlightedTableRow.png");
    }

    /**
     * An edition code missing from a recognized id's own switch is not an error. Control leaves
     * that switch and falls through to the general table, which returns 0f if the code is still
     * unmatched. Examples: the first recognized id with code 12 reaches the general table and
     * returns 699. The second recognized id with code 5 returns 99. The default id with code 6
     * returns 0f.
     */
    protected static float getPerpetualPrice() {
        if ("BP-VA".equals(AppInfo.productId)) {
            switch (ProductConfig.editionCode) {
                case 5:
                    return 99f;
                case 6:
                    return 199f;
                case 13:
                    return 799f;
            }
        } else if ("Agilian".equals(AppInfo.productId)) {
            switch (ProductConfig.editionCode) {
                case 7:
                    return 299f;
                case 14:
                    return 999f;
            }
        }
        switch (ProductConfig.editionCode) {
            case 5:
                return 99f;
            case 7:
                return 299f;
            case 12:
                return 699f;
            case 14:
                return 1399f;
        }
        return 0f;
    }

    /**
     * Same fall-through shape as getPerpetualPrice. Examples: the second recognized id with code
     * 12 falls through to 35, and the default id with code 13 returns 0f.
     */
    protected static float getSubscriptionPrice() {
        if ("BP-VA".equals(AppInfo.productId)) {
            switch (ProductConfig.editionCode) {
                case 5:
                    return 5f;
                case 6:
                    return 9f;
                case 13:
                    return 39f;
            }
        } else if ("Agilian".equals(AppInfo.productId)) {
            switch (ProductConfig.editionCode) {
                case 7:
                    return 15f;
                case 14:
                    return 49f;
            }
        }
        switch (ProductConfig.editionCode) {
            case 5:
                return 5f;
            case 7:
                return 15f;
            case 12:
                return 35f;
            case 14:
                return 69f;
        }
        return 0f;
    }
}
