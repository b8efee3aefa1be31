package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The "System Data" of a workbook the Excel export wrote: the layout style, and the row keys
 * with the ids of their elements. {@link #checkSheets(ModelTable)} finds and reads the sheet and
 * tells whether its pairs were edited (their checksum no longer matches).
 */
public class ImportSettings {
    public static final String HIERARCHICAL = "Hierarchical";
    public static final String TREE_MODE = "Tree";
    public static final String MODEL_ONLY = "Model Only";

    /**
     * -1 until a sheet has been read.
     */
    private int styleType = -1;
    /** The options after the style on the sheet's first row. */
    private String[] options = new String[0];
    private final Map idsByKey = new HashMap();
    /**
     * Linked so getIdPairs keeps the sheet's row order; it is the inverse of idsByKey, and with a
     * repeated key or id the later row wins in each map, so the two can disagree.
     */
    private final Map keysById = new java.util.LinkedHashMap();

    public ImportSettings() {
    }

    /**
     * Reads the "System Data" sheet. The result succeeds with the sheet's index as its level (-1
     * without the sheet), and is marked (active2) when the pairs were edited.
     */
    public FlaggedNode checkSheets(ModelTable table) {
        FlaggedNode result = new FlaggedNode();
        // A workbook without the sheet is not a failure; the level stays -1.
        result.setLevel(-1);
        result.setSuccess(true);
        ModelRow[] sheets = table.getRows();
        for (int i = 0; i < sheets.length; i++) {
            if (!ExcelExporter.SYSTEM_DATA.equals(sheets[i].getName())) {
                continue;
            }
            ModelRow sheet = sheets[i];
            result.setLevel(i);
            try {
                // The style is in row 0, column 1; the checksum is in row 1, column 1.
                styleType = Integer.parseInt(sheet.getText(0, 1));
            } catch (NumberFormatException e) {
                result.setSuccess(false);
                result.setMessage("Invalid export style.");
                // Returns at once, with the options and pairs left unread.
                return result;
            }
            java.util.List flags = new java.util.ArrayList();
            // Options run from column 2 up to the first empty cell.
            for (int c = 2; sheet.getText(0, c) != null; c++) {
                flags.add(sheet.getText(0, c));
            }
            options = (String[]) flags.toArray(new String[flags.size()]);
            // Pairs start at row 3; a row missing its key or id is skipped.
            for (int r = 3; r < sheet.getRowCount(); r++) {
                String key = sheet.getText(r, 0);
                String id = sheet.getText(r, 1);
                if (key != null && id != null) {
                    idsByKey.put(key, id);
                    keysById.put(id, key);
                }
            }
            // A missing checksum cell never matches, so it counts as edited.
            result.setActive2(!ExcelExporter.checksum(keysById).equals(sheet.getText(1, 1)));
        }
        return result;
    }

    /** The layout style the sheets were written in (0 to 3). */
    public int getStyleType() {
        return styleType;
    }

    /** How the rows were written: the layout style. */
    public int getImportMode() {
        return styleType;
    }

    /** The options the export wrote after the style (see {@link ValueMatcher}). */
    public String[] getOptions() {
        return options;
    }

    private boolean hasOption(String option) {
        return java.util.Arrays.asList(options).contains(option);
    }

    /** Whether the sheets nest their elements under their diagrams (style 1 hands on to style 2). */
    public boolean isHierarchical() {
        return hasOption(HIERARCHICAL);
    }

    /** Whether owners come from the Parent ID column alone. */
    public boolean isTreeMode() {
        return hasOption(TREE_MODE);
    }

    /** Whether the rows stand for model elements, not for the shapes of their diagrams. */
    public boolean isModelOnly() {
        return hasOption(MODEL_ONLY);
    }

    /** The id of a row key (a Parent ID or Reference cell), null for an unknown key. */
    public String resolveName(String key) {
        return key == null ? null : getIdForKey(key);
    }

    public String mapName(String key) {
        return resolveName(key);
    }

    public String mapFromId(String key) {
        return resolveName(key);
    }

    /** The row key of an element id, null for an element the export did not write. */
    public String getKeyForId(String id) {
        return id == null ? null : (String) keysById.get(id);
    }

    public String lookupId(String id) {
        return getKeyForId(id);
    }

    public String mapToId(String id) {
        return getKeyForId(id);
    }

    /** The text when it is a row key of the export, else null. */
    public String getKeyForName(String name) {
        // Gives the name itself, not its id.
        return name != null && idsByKey.containsKey(name) ? name : null;
    }

    public String lookup(String name) {
        return getKeyForName(name);
    }

    /** The id of the element a row key stands for, null for a key the export did not make. */
    public String getIdForKey(String key) {
        return (String) idsByKey.get(key);
    }

    /** The key and id pairs, in the order the sheet lists them. */
    public IdPair[] getIdPairs() {
        IdPair[] pairs = new IdPair[keysById.size()];
        int i = 0;
        // i counts along with the iterator, so pairs keep the map's order.
        for (java.util.Iterator it = keysById.keySet().iterator(); it.hasNext(); i++) {
            String id = (String) it.next();
            pairs[i] = new IdPair((String) keysById.get(id), id);
        }
        return pairs;
    }
}
