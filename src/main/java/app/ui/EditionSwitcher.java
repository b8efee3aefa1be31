package app.ui;

/**
 * Switches the installed edition (product_edition.properties) during an evaluation.
 */
public class EditionSwitcher {

    /**
     * True when the edition file now names the new edition.
     */
    public static boolean switchTo(int editionCode) {
        ProductConfig.setEdition(editionCode);
        return ProductConfig.editionCode == editionCode;
    }
}
