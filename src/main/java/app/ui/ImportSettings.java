package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The "System Data" of a workbook the Excel export wrote: the layout style, and the row keys
 * with the ids of their elements. {@link #checkSheets(ModelTable)} finds and reads the sheet and
 * tells whether its pairs were edited (their checksum no longer matches).
 */
public class ImportSettings {
    private int styleType = -1;
    private final Map idsByKey = new HashMap();
    private final Map keysById = new java.util.LinkedHashMap();

    public ImportSettings() {
    }

    /**
     * Reads the "System Data" sheet. The result succeeds with the sheet's index as its level (-1
     * without the sheet), and is marked (active2) when the pairs were edited.
     */
    public FlaggedNode checkSheets(ModelTable table) {
        FlaggedNode result = new FlaggedNode();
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
                styleType = Integer.parseInt(sheet.getText(0, 1));
            } catch (NumberFormatException e) {
                result.setSuccess(false);
                result.setMessage("Invalid export style.");
                return result;
            }
            for (int r = 3; r < sheet.getRowCount(); r++) {
                String key = sheet.getText(r, 0);
                String id = sheet.getText(r, 1);
                if (key != null && id != null) {
                    idsByKey.put(key, id);
                    keysById.put(id, key);
                }
            }
            result.setActive2(!ExcelExporter.checksum(keysById).equals(sheet.getText(1, 1)));
        }
        return result;
    }

    /** The layout style the sheets were written in (0 to 3). */
    public int getStyleType() {
        return styleType;
    }

    /** The id of the element a row key stands for, null for a key the export did not make. */
    public String getIdForKey(String key) {
        return (String) idsByKey.get(key);
    }

    /** The key and id pairs, in the order the sheet lists them. */
    public IdPair[] getIdPairs() {
        IdPair[] pairs = new IdPair[keysById.size()];
        int i = 0;
        for (java.util.Iterator it = keysById.keySet().iterator(); it.hasNext(); i++) {
            String id = (String) it.next();
            pairs[i] = new IdPair((String) keysById.get(id), id);
        }
        return pairs;
    }
}
