/*
 * Writes the tagged values of model elements to a "Tagged Values" sheet, and reads such a sheet
 * back to find values that differ from the model. On export, exportSheet places a title, then
 * writeTaggedRows writes a header row from the union of tag keys built by getTagKey and one row
 * per element. On import, findSection locates the sheet by the same name, and readSection with
 * collectTagColumns fills rowsById with Attribute lists. detectChanges needs readSection to have
 * run first; it compares each Attribute with the model through resolveTagValue and attaches
 * changed ones to the matching node.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaggedValuesExtension extends ExcelExtension {
    private static final String SECTION_NAME = "Tagged Values";
    /**
     * Import looks for the section by the same text that export uses as the sheet name and title,
     * so the two stay matched.
     */
    private static final String TAG_SECTION_NAME = SECTION_NAME;
    /**
     * Map of IDs to list of tagged values.
     */
    private Map rowsById;

    public TaggedValuesExtension() {
    }

    @Override
    public void exportSheet(ExcelWriter aWriter, ExportContext aVisibilityResults, 
        ContentNode[] aBaseExcelVisitors, ProjectContext aModelSelector) {
        if (!aVisibilityResults.isEnabled()) {
            return;
        }
        ExcelSheet theSheet = super.createSheet(aWriter, SECTION_NAME);
        int theRow = 0;
        try 
        {
            // The title goes in column 0 of row 0, and the two increments leave row 1 blank, so
            // the tag header lands on row 2 and data starts on row 3.
            ExcelCellEntry cell = new ExcelCellEntry(0, theRow, SECTION_NAME);
            CellFont theTitleFont = new CellFont(CellFont.DEFAULT_FONT_NAME, 
                10, CellFont.TITLE_STYLE);
            cell.setStyle(new CellStyle(theTitleFont));
            theSheet.addCell(cell);
            theRow++;
            theRow++;
            RowWriter theWriter =
                new RowWriter();
            theRow = writeTaggedRows(this.entries, theSheet, theRow, aVisibilityResults, theWriter, aModelSelector.getModelSession());
            // flush runs only after all rows are written; any exception in this block, including
            // one from flushing, is logged rather than thrown.
            theWriter.flush(theSheet);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Makes two passes: the first collects column keys and the second writes values under them; it
     * returns the row after the last one written, and a null list writes nothing and returns aRow.
     */
    private int writeTaggedRows(List aSubObjects, ExcelSheet aSheet, int aRow, ExportContext aVisibilityResults, RowWriter aWriter, ModelSession aModel) {
        if (aSubObjects == null) {
            return aRow;
        }
        int r = aRow;
        List cols = new ArrayList();
        List shown = new ArrayList();
        cols.add("ID");
        shown.add(Boolean.FALSE);
        cols.add("Name");
        shown.add(Boolean.FALSE);
        // Add union of tagged value names.
        int n = aSubObjects.size();
        for (int i = 0; i < n; i++) {
            final ExportEntry entry =
                (ExportEntry) aSubObjects.get(i);
            final ModelElement theEntity = entry.getElement();
            ModelProperty theProp = theEntity.getModelPropertyByName("taggedValues");
            // Elements with no taggedValues property, or whose value isn't a TaggedValueOwner, add
            // no columns here and get no row in the second pass.
            if (theProp == null) {
                continue;
            }
            Object theProp1 =
                theProp.getValueAsObject();
            if (!(theProp1 instanceof TaggedValueOwner)) {
                continue;
            }
            TaggedValueOwner theOwner =
                (TaggedValueOwner) theProp1;
            int m =
                theOwner.childrenCount();
            for (int j = 0; j < m; j++) {
                final TaggedValue theTag =
                    (TaggedValue) theOwner.getChildAt(j);
                String theKey =
                    getTagKey(theTag);
                // Columns keep first-seen order and take their shown flag from the first tag met
                // with that key; e.g. A with tags x,y and B with y,z give ID, Name, x, y, z.
                if (!cols.contains(theKey)) {
                    cols.add(theKey);
                    shown.add(isTagShown(theTag));
                }
            }
        }
        boolean rowLabels[] = new boolean[shown.size()];
        for (int i = 0; i < rowLabels.length; i++) {
            rowLabels[i] = ((Boolean) shown.get(i)).booleanValue();
        }
        // The header is written at aRow itself, so data rows start at aRow + 1.
        aWriter.writeRow(aSheet, 0, aRow, (String[]) ((String[]) cols.toArray(new String[cols.size()])), rowLabels);
        r++;

        int m = cols.size();
        n = aSubObjects.size();
        for (int i = 0; i < n; i++) {
            final ExportEntry entry =
                (ExportEntry) entries.get(i);
            final ModelElement theEntity = entry.getElement();
            ModelProperty theProp = theEntity.getModelPropertyByName("taggedValues");
            if (theProp == null) {
                continue;
            }
            Object theProp1 =
                theProp.getValueAsObject();
            if (!(theProp1 instanceof TaggedValueOwner)) {
                continue;
            }
            // Cells for tags the element lacks stay null; in the example above, B's row has null
            // under x.
            Object vals[] = new Object[m];
            vals[0] = entry.getId();
            String s = theEntity.getNickname();
            vals[1] = s;
            TaggedValueOwner theOwner =
                (TaggedValueOwner) theProp1;
            int o = theOwner.childrenCount();
            for (int j = 0; j < o; j++) {
                final TaggedValue theTag =
                    (TaggedValue) theOwner.getChildAt(j);
                String theKey =
                    getTagKey(theTag);
                int idx =
                    cols.indexOf(theKey);
                // A tag whose key equals "ID" or "Name" adds no column of its own, and indexOf
                // then points at 0 or 1, so its value replaces that cell.
                if (idx != -1) {
                    // Shortcut values.
                    boolean isConverted = false;
                    // For a classifier, description and formatted-name tags are written as text
                    // computed by ClassifierText and NameFormatter instead of the stored raw
                    // value.
                    if (theEntity instanceof ModelClassifier) {
                        ModelClassifier theClassifier = (ModelClassifier) theEntity;
                        if (TaggedValueUtil.isDescriptionTag(theClassifier, theTag)) {
                            vals[idx] = ClassifierText.describe(theClassifier);
                            isConverted = true;
                        }
                        else if (TaggedValueUtil.isFormattedNameTag(theClassifier, theTag)) {
                            vals[idx] = NameFormatter.getInstance().format(theClassifier);
                            isConverted = true;
                        }
                    }
                    if (!isConverted) {
                        vals[idx] = ColorUtil.formatValue(theTag.getRawValue(), theTag, aModel);
                    }
                }
            }
            aWriter.writeRow(aSheet, 0, r, vals, rowLabels);
            r++;
        }
        return r;
    }

    /**
     * The key is the tag name joined by buildTagKey with the stereotype name of the tag's
     * definition; the stereotype stays null when there is no definition or the definition has no
     * stereotype.
     */
    private String getTagKey(TaggedValue theTag) {
        String theName    = theTag.getName();
        String theStereo  = null;
        TaggedValueDefinition2 theDef2  = theTag.getDefinition();
        if (theDef2 != null) {
            Stereotype theSDef = theDef2.getStereotype();
            if (theSDef != null) {
                theStereo = theSDef.getName();
            }
        }
        String theKey = TaggedValueUtil.buildTagKey(theName, theStereo, false);
        return theKey;
    }

    /**
     * A null tag counts as not shown; otherwise only mode 1 counts as not shown.
     */
    private boolean isTagShown(TaggedValue theTag) {
        boolean rc = false;
        if (theTag != null) {
            rc = (theTag.getMode() != 1);
        }
        return rc;
    }

    @Override
    public IndexedNode findSection(ModelTable aStyler, NodeList aVisibilityResults, ImportSettings aBaseExcelVisitors) {
        return super.findNamedSection(aStyler, aVisibilityResults, aBaseExcelVisitors, TAG_SECTION_NAME);
    }

    @Override
    protected String readSection(ModelRow aList, NodeList aVisibilityResults, ImportSettings aBaseExcelVisitors, IndexedNode aNode) {
        // Only header row 0 is searched, from column 1 on, so an ID header in column 0 is missed;
        // with no ID header the map stays empty and detectChanges does nothing.
        int size = aList.getColumnCount();
        int row = 0;
        Map cols = new HashMap();
        for (int i = 1; i < size; i++) {
            String header = getCellText(aList, row, i);
            if ("ID".equals(header)) {
                i = collectTagColumns(aList, row, i, cols);
                break;
            }
        }
        // rowsById is replaced on every read, so the data of an earlier import is dropped.
        this.rowsById = cols;
        return null;
    }


    /**
     * Reads tag names down column aCol from aRow until the first blank or null cell. Then, for
     * each later column with a non-blank header in aRow, it builds one Attribute per tag row and
     * keys that list in aMap by the header. It returns the column after aCol.
     */
    private int collectTagColumns(ModelRow aList, int aRow, int aCol, Map aMap) {
        int size = aList.getRowCount();
        List tags = new ArrayList();
        // Get tag names.
        for (int rowI = aRow; rowI < size; rowI++) {
            String tag = getCellText(aList, rowI, aCol);
            if (tag == null || tag.trim().equals("")) {
                break;
            }
            tags.add(tag);
        }
        size = tags.size();

        aCol++;
        int theColumn = aCol;
        int n = aList.getColumnCount();
        for (int i = theColumn; i < n; i++) {
            int colI = i;
            String headerI = getCellText(aList, aRow, colI);
            if (headerI == null || headerI.trim().equals("")) {
                continue;
            }
            ArrayList list = new ArrayList();
            // The loop stops at the tag count and rowI indexes tags directly, so rows and list
            // positions line up for the aRow of 0 that readSection passes; e.g. tag cells in rows
            // 0-4 give Attributes for rows 2, 3 and 4.
            for (int rowI = aRow + 2; rowI < size; rowI++) {
                String tag = (String) tags.get(rowI);
                String val = getCellText(aList, rowI, colI);
                Attribute o = new Attribute(tag, val);
                o.setLookupKey(tag);
                o.setRequired(true);
                o.setLength(rowI);
                o.setCount(colI);
                list.add(o);
            }
            // A column gets an empty list when fewer than three tag rows were read, and then no
            // map entry is made for it.
            if (!list.isEmpty()) {
                aMap.put(headerI, list);
            }
        }
        return aCol;
    }

    @Override
    public void detectChanges(NodeList aVisibilityResults, ModelSession aSession, ImportSettings aModelHandler) {
        if (this.rowsById == null || this.rowsById.isEmpty()) {
            return ;
        }
        // The copied list becomes an array for every findNode lookup of a map key; keys with no
        // matching node are skipped.
        NodeList nl = new NodeList();
        nl.addAllNodes(aVisibilityResults);
        Object aTags[] =
            this.rowsById.keySet().toArray();
        int size = aTags.length;
        for (int i = 0; i < size; i++) {
            final String id =
                (String) aTags[i];
            DiagramNode2 theModelElement = findNode(id, nl.toNodeArray());
            if (theModelElement == null) {
                continue;
            }
            List l = (List) this.rowsById.get(id);
            int m = l.size();
            for (int j = 0; j < m; j++) {
                final Attribute theTag =
                    (Attribute) l.get(j);
                boolean rc =
                    false;
                // The model value is read from the node's resources; a null result, for a tag not
                // shown, leaves rc false and the Attribute untouched.
                String vals[] = resolveTagValue(theTag, theModelElement.getResources(), aSession);
                if (vals != null) {
                    String theNew = vals[0];
                    // An empty model value becomes null, so a model with no value and one with an
                    // empty value compare the same.
                    if (theNew != null && theNew.equals("")) {
                        theNew = null;
                    }
                    String existing = theTag.getValue();
                    // With no existing value, there is a change only if the model has a value;
                    // otherwise any difference counts, e.g. existing "a" against a model value of
                    // null gives true.
                    rc = existing == null ? theNew != null : !existing.equals(theNew);
                    theTag.setChecked(rc);
                    theTag.setLabel(theNew);
                }
                if (rc) {
                    theModelElement.addAttribute(theTag);
                    // Mark the node and its ancestors as updated where they are still marked 'N'.
                    for (DiagramNode2 node = theModelElement;
                         node != null;
                         node = node.getParent()) {
                        if (node.getKind() == 'N') {
                            node.setKind('U');
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty body: calling it makes no change to the model.
     */
    @Override
    public void applyChanges(NodeList aVisibilityResults, ModelSession aSession, ImportSettings aModelHandler) {
    }

    /**
     * Resolve for the value of a tag.
     * @param theTag
     * @param aClassifier
     * @param aModel
     * @return array holding the value of the tag.
     */
    private String[] resolveTagValue(Attribute theTag, ModelElement aClassifier, ModelSession aModel) {
        // A missing element, property, owner or tag gives an empty string, which the caller treats
        // as no value; a hidden tag, written read-only, gives null, so its cell is never a change.
        final ModelElement theEntity =
            aClassifier;
        // Null for elements that are not classifiers, which then skip the description and
        // formatted-name shortcuts.
        final ModelClassifier theClassifier =
            theEntity instanceof ModelClassifier ? (ModelClassifier) theEntity : null;
        if (aClassifier != null) {
            ModelProperty theProp = aClassifier.getModelPropertyByName("taggedValues");
            if (theProp == null) {
                return new String[] {""};
            }
            TaggedValueOwner theOwner =
                (TaggedValueOwner) theProp.getValueAsObject();
            if (theOwner == null) {
                return new String[] {""};
            }
            String theOriginalTagName = theTag.getLookupKey();
            String theTagName =
                theOriginalTagName;
            String theStereoName = null;
            // When splitTagKey can split the lookup key, the search uses its name and stereotype
            // parts; otherwise the whole key is the name and no stereotype is given.
            String theValues[] =
                TaggedValueUtil.splitTagKey(theOriginalTagName);
            if (theValues != null) {
                theTagName = theValues[0];
                theStereoName = theValues[1];
            }
            TaggedValue theTaggedValue = TaggedValueUtil.findTaggedValue(aClassifier, theTagName, theStereoName);
            if (theTaggedValue != null) {
                if (isTagShown(theTaggedValue)) {
                    // Shortcut values.
                    if (theClassifier != null) {
                        if (TaggedValueUtil.isDescriptionTag(theClassifier, theTaggedValue)) {
                            return new String[] {ClassifierText.describe(theClassifier)};
                        }
                        else if (TaggedValueUtil.isFormattedNameTag(theClassifier, theTaggedValue)) {
                            return new String[] {NameFormatter.getInstance().format(theClassifier)};
                        }
                    }
                    return new String[] {ColorUtil.formatValue(theTaggedValue.getRawValue(), theTaggedValue, aModel)};
                }
                else {
                    return null;
                }
            }
            else {
                return new String[] {""};
            }
        }
        return new String[] {""};
    }

}
