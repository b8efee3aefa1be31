package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Manages list numbering in the document model, including automatic renumbering
 * of list items when changes occur and finding labels associated with document
 * elements.
 */
public class ListNumbering {

    private final DiagramController document;
    private List labels;
    private DocumentElement[] selection;
    private int selectionStart;
    private int selectionEnd;

    /**
     * Replaces strings in the provided array that appear in the given collection.
     *
     * @param strings Array of strings to process
     * @param orig Collection containing original strings for replacement
     * @param repl Array of replacement strings
     * @return true if any replacements were made
     */
    public static boolean replaceMatching(String[] strings, Collection orig, String[] repl) {
        boolean found = false;

        if (strings != null) {
            // Only indices that exist in both arrays are checked. A null orig or repl throws,
            // while a null strings array returns false.
            int len = Math.min(strings.length, repl.length);
            for (int i = 0; i < len; i++) {
                String element = strings[i];
                // An entry already equal to its replacement is not counted, so the result is true
                // only when an entry actually changed.
                if (orig.contains(element) && !(element.equals(repl[i]))) {
                    strings[i] = repl[i];
                    found = true;
                }
            }
        }

        return found;
    }

    /**
     * Collects unique labels from an array of document elements.
     *
     * @param items Array of document elements to process
     * @param doc Controller providing the document model
     * @return Array of unique label strings or null if no labels found
     */
    public static String[] collectLabels(DocumentElement[] items, DiagramController doc) {
        String[] result;
        Set set = new HashSet();

        ModelContext2 setStack = null;
        if (items != null) {
            int size = items.length;

            // Traverse element tree to collect all unique labels
            for (int i = 0; i < size; i++) {
                DocumentElement element = items[i];
                if (element instanceof FieldElement) {
                    // The undo stack is created lazily, at most once per call, and only if there
                    // is at least one FieldElement.
                    if (setStack == null) {
                        setStack = doc.createUndoStack();
                    }
                    RdItem root = ((FieldElement)element).getRoot(setStack);
                    collectLeafLabels(root, set);
                }
            }
        }

        // Returns null rather than an empty array when no label was found.
        if (!(set.isEmpty())) {
            result = (String[])set.toArray(new String[set.size()]);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Helper method to recursively collect labels from leaf nodes.
     *
     * @param item The document element to traverse
     * @param set Set to store unique labels
     */
    private static void collectLeafLabels(RdItem item, Set set) {
        int childCount;

        // The instanceof test already rules out null here. A null non-leaf item would throw on
        // getChildCount.
        if (item instanceof LeafNode) {
            LeafNode node = (LeafNode)item;
            if (node != null && !(node.isExcluded())) {
                String label = node.getLabelText();
                set.add(label);
            }
        } else if (item.getChildCount() > 0) {
            childCount = item.getChildCount();
            for(int i = 0; i < childCount; i++) {
                RdItem child = item.getChild(i);
                collectLeafLabels(child, set);
            }
        }
    }

    /**
     * Constructs a ListNumbering instance.
     *
     * @param doc Controller managing the document
     */
    public ListNumbering(DiagramController doc) {
        this.document = doc;
    }

    /**
     * Checks if the document contains any numbered list elements.
     *
     * @return true if list numbering is present
     */
    public boolean hasNumbering() {
        ListSettings settings = document.getModel().getSettings();
        return settings.getCount() > 0;
    }

    /**
     * Renumbers all list items in the document from the beginning.
     */
    public void renumberAll() {
        DocumentBody model = document.getModel();
        DocumentElement[] items = model.getItems();
        int[] numStyles = model.getSettings().getFormats();
        renumberElements(items, getExistingLabels(), new NumberCursor(this, numStyles), false);
    }

    /**
     * Conditionally renumbers the document if numbering is present.
     */
    public void renumberIfNeeded() {
        if (!hasNumbering())
            return;
        renumberAll();
    }

    /**
     * Retrieves the list of existing label names from document settings.
     *
     * @return List of label name strings
     */
    List getExistingLabels() {
        ListSettings settings = document.getModel().getSettings();
        String[] names = settings.getLabelNames();
        int count = settings.getCount();
        List list = new ArrayList();

        // The label count from the settings can be larger or smaller than the names array, so the
        // list is capped at whichever is shorter.
        int len = Math.min(count, names.length);
        for (int i = 0; i < len; i++) {
            list.add(names[i]);
        }

        return list;
    }

    /**
     * Formats a list item number according to the specified style.
     *
     * @param level List nesting level
     * @param number Current list item number
     * @param numStyles Array of numbering styles for each level
     * @return Formatted number string
     */
    public static String formatNumber(int level, int number, int[] numStyles) {
        String result;
        // Each level's style is read from numStyles[level], so level must be a valid index into
        // that array. Any style code not listed falls back to decimal.
        switch (numStyles[level]) {
            case 2:
                // Alphabetical numbering (A, B, ...)
                result = toAlphabetic(number, false);
                break;
            case 3:
                // Alphabetical numbering (a, b, ...)
                result = toAlphabetic(number, true);
                break;
            case 4:
                // Roman numerals (I, II, III, ...)
                number++;
                result = RomanNumerals.toRoman(number);
                break;
            case 5:
                // Lowercase Roman numerals (i, ii, iii, ...)
                number++;
                result = RomanNumerals.toRoman(number).toLowerCase();
                break;
            default:
                // Decimal numbering (1, 2, 3, ...)
                number++;
                result = "" + number;
        }

        return result;
    }

    /**
     * Converts a number to an alphabetic representation.
     *
     * @param number Number to convert
     * @param lowercase Whether to use lowercase letters
     * @return Alphabetic representation of the number
     */
    private static String toAlphabetic(int number, boolean lowercase) {
        int mult;
        if (lowercase) {
            mult = 97;
        } else {
            mult = 65;
        }

        String result;
        // Values 0..25 map straight to one letter; for example 0 gives "A" and 25 gives "Z".
        if (number < 26) {
            char ch = (char)(mult + number);
            result = "" + ch;
        } else {
            // Finds how many letters are needed. With n letters, indices below 26 + 26^2 + ... +
            // 26^n fit, so 26 needs two letters and 702 needs three.
            int sum = 26;
            int digits = 1;
            while (number >= sum) {
                digits++;
                sum = 0;
                for (int i = 0; i < digits; i++) {
                    double grade = i + 1;
                    int term = (int)Math.pow(26.0, grade);
                    sum += term;
                }
            }

            // Bijective base-26 conversion: take the low digit, strip it, then subtract one
            // because each longer width starts again at "A". For example 26 gives "AA", 27 gives
            // "AB" and 701 gives "ZZ".
            result = "";
            int rem = number;
            for (int i = 0; i < digits; i++) {
                int idx = rem % 26;
                char ch = (char)(mult + idx);
                result = ch + result;
                rem -= idx;
                rem /= 26;
                rem--;
            }
        }

        return result;
    }

    /**
     * Renumbers a sequence of document elements.
     *
     * @param items Array of document elements to renumber
     * @param orig Original list of labels
     * @param cursor NumberCursor tracking current numbering position
     * @param chain Whether to chain numbering to previous sections
     * @return List of document elements whose labels changed
     */
    private List renumberElements(DocumentElement[] items, List orig, NumberCursor cursor, boolean chain) {
        // Tracing is hard-wired off; change this flag to log the elements and scan entries.
        boolean debug = false;

        if (debug) {
            Logger.log(">>>> Find and set Numbering (1): " + chain);
            for (DocumentElement item : items) {
                Logger.log("        " + item);
            }
        }

        // First phase: scan document to find labels
        ScanResult tempList = new ScanResult();
        tempList.setRestart(chain);

        ElementSequence seq = new ElementSequence(cursor.getIndex());
        NumberingScanner scanner = new NumberingScanner();
        ModelContext2 tempStack = document.createUndoStack();
        scanner.scan(items, orig, seq, tempList, tempStack);

        if (debug) {
            int size = seq.size();
            Logger.log(">>>> Find and set Numbering (2): " + size);
            for (int i = 0; i < size; i++) {
                DocumentElement elt = seq.getEntry(i).getAction().getElement();
                Logger.log(">>>> Find and set Numbering (2 a): " + elt);
            }
        }

        // Second phase: apply calculated numbering
        return applyScanResult(cursor, orig, seq, tempList, items);
    }

    /**
     * Applies the results of a scan operation to update document labels.
     *
     * @param cursor NumberCursor tracking current numbering position
     * @param labels List of available label texts
     * @param seq Sequence of scan entries
     * @param info ScanResult containing scan metadata
     * @param srcItems Original array of document elements
     * @return List of changed document elements
     */
    private ArrayList applyScanResult(NumberCursor cursor, List labels, ElementSequence seq, ScanResult info, DocumentElement[] srcItems) {
        // This starts with every leaf the scan found. Leaves that receive a new label are removed
        // below, and whatever remains has its label cleared.
        List changed = new ArrayList(info.getLeaves());
        Map labelMap = new HashMap();

        // Pre-process leaf nodes
        List leaves = info.getLeaves();
        if (leaves != null) {
            for (LeafNode node : (List<LeafNode>)leaves) {
                FieldElement field = info.getField(node);
                List list = (List)labelMap.get(field);
                if (list == null) {
                    list = new ArrayList();
                    labelMap.put(field, list);
                }
                ListLabel label = node.getLabel();
                if (label != null) {
                    list.add(label);
                }
            }
        }

        // Pre-process paragraphs
        List paragraphs = info.getParagraphs();
        if (paragraphs != null) {
            for (ListParagraph paragraph : (List<ListParagraph>)paragraphs) {
                // Stores the paragraph's labels as they were before renumbering, so they can be
                // compared with the new labels afterwards.
                labelMap.put(paragraph, paragraph.getStoredLabels());
            }
        }

        Map posns = null;

        // Apply new labels
        for (ScanEntry entry : (Iterable<ScanEntry>)seq) {
            int level = entry.getLevel();
            ScanAction action = entry.getAction();
            if (action instanceof LeafScanAction) {
                LeafScanAction sAction = (LeafScanAction)action;

                // Apply label to leaf nodes
                LeafNode[] nodes = sAction.getLeaves();
                boolean restart = false;
                // The restart flag is taken from the first leaf's old label, and every leaf in the
                // action then shares one new label object.
                ListLabel tmp = nodes[0].getLabel();
                if (tmp != null) {
                    restart = tmp.isRestart();
                }
                ListLabel label = createLabel(cursor, level, restart);
                for (LeafNode node : nodes) {
                    node.setLabel(label);
                    changed.remove(node);
                }
            } else if (action instanceof ParagraphPosition) {
                // Prepare label for paragraph
                ParagraphPosition pos = (ParagraphPosition)action;
                ListParagraph p = pos.getParagraph();

                boolean restart = false;
                List existing = (List)labelMap.get(p);
                if (existing != null) {
                    ListLabel[] tmp = p.getLabels();
                    // The paragraph's own labels grow as positions are handled, so their count
                    // gives the index of the matching old label. That old label supplies the
                    // restart flag.
                    int idx = tmp == null ? 0 : tmp.length;
                    if (idx < existing.size()) {
                        ListLabel aLabel = (ListLabel)existing.get(idx);
                        restart = aLabel.isRestart();
                    }
                }

                ListLabel label = createLabel(cursor, level, restart);
                if (label != null) {
                    p.setLabel(label);
                    // Positions are grouped per paragraph, so all label text for one paragraph is
                    // inserted in a single editing pass.
                    if (posns == null) {
                        posns = new HashMap();
                    }
                    List list = (List)posns.get(p);
                    if (list == null) {
                        list = new ArrayList();
                        posns.put(p, list);
                    }
                    PendingLabel pLabel = new PendingLabel(document, p);
                    pLabel.setPosition(pos);
                    pLabel.setLabel(label);
                    list.add(pLabel);
                }
            }
        }

        // Handle grouped paragraph positions
        if (posns != null) {
            for (Object entry : posns.entrySet()) {
                Map.Entry ent = (Map.Entry)entry;
                ListParagraph p = (ListParagraph)ent.getKey();
                List list = (List)ent.getValue();
                int size = list.size();
                ParagraphPosition[] pos = new ParagraphPosition[size];
                ListLabel[] newL = new ListLabel[size];
                for (int i = 0; i < size; i++) {
                    PendingLabel pending = (PendingLabel)list.get(i);
                    pos[i] = pending.getPosition();
                    newL[i] = pending.getLabel();
                }
                insertLabels(p, pos, newL, labels);
            }
        }

        // Reset remaining leaf nodes
        if (!(changed.isEmpty())) {
            for (LeafNode node : (List<LeafNode>)changed) {
                node.setLabel((ListLabel)null);
            }
        }

        // Collect the new labels of each element
        Map map = new HashMap();
        for (ScanEntry entry : (Iterable<ScanEntry>)seq) {
            ScanAction sAction = entry.getAction();
            if (sAction instanceof LeafScanAction) {
                DocumentElement curElt = sAction.getElement();
                List list = (List)map.get(curElt);
                if (list == null) {
                    list = new ArrayList();
                    map.put(curElt, list);
                }

                LeafNode[] nodes = ((LeafScanAction)sAction).getLeaves();
                if (nodes != null) {
                    for (LeafNode node : nodes) {
                        ListLabel lab = node.getLabel();
                        if (lab != null) {
                            list.add(lab);
                        }
                    }
                }
            } else if (sAction instanceof ParagraphPosition) {
                ListParagraph p = (ListParagraph)sAction.getElement();
                if (!(map.containsKey(p))) {
                    List list = new ArrayList();
                    // labels of the paragraph after renumbering
                    ListLabel[] tmpLabs = p.getLabels();
                    if (tmpLabs != null) {
                        for (ListLabel lab : tmpLabs) {
                            list.add(lab);
                        }
                    }
                    map.put(p, list);
                }
            }
        }

        // Identify modified document elements
        ArrayList temp = new ArrayList();
        // The returned range covers the source items from the first element whose labels differ to
        // the last one, ends included. If nothing changed, firstElt is null and the list comes
        // back empty.
        DocumentElement firstElt = findFirstChangedElement(seq, false, labelMap, map);
        DocumentElement lastElt = findFirstChangedElement(seq, true, labelMap, map);
        boolean START = false;
        for (DocumentElement curElt : srcItems) {
            if (START == false && curElt == firstElt) {
                START = true;
            }
            if (START) {
                temp.add(curElt);
            }
            if (START && curElt == lastElt) {
                START = false;
                break;
            }
        }

        return temp;
    }

    /**
     * Finds the first document element that has changed labels.
     *
     * @param seq Sequence of scan entries
     * @param fromEnd whether to search from the end
     * @param obj Map of original document elements and their labels
     * @param labelMap Map of elements to new labels
     * @return The first changed DocumentElement or null
     */
    private static DocumentElement findFirstChangedElement(ElementSequence seq, boolean fromEnd, Map obj, Map labelMap) {
        Set prc = new HashSet();

        if (!fromEnd) {
            // Search from beginning
            for (ScanEntry entry : (Iterable<ScanEntry>)seq) {
                DocumentElement e = findChangedElement(entry, obj, labelMap, prc);
                if (e != null) {
                    return e;
                }
            }
        } else {
            // Search from end
            for (int i = seq.size() - 1; i >= 0; i--) {
                ScanEntry entry = seq.getEntry(i);
                DocumentElement e = findChangedElement(entry, obj, labelMap, prc);
                if (e != null) {
                    return e;
                }
            }
        }

        return null;
    }

    /**
     * Checks if a document element has changed labels.
     *
     * @param entry Scan entry to check
     * @param obj Map of original document elements and their labels
     * @param labelMap Map of elements to new labels
     * @param prc Collection of already processed elements
     * @return The DocumentElement if changed, null otherwise
     */
    private static DocumentElement findChangedElement(ScanEntry entry, Map obj, Map labelMap, Collection prc) {
        DocumentElement elt = entry.getAction().getElement();
        DocumentElement retElt;

        // Each element is judged only the first time it is seen, because a paragraph can appear in
        // several scan entries.
        if (!(prc.contains(elt))) {
            prc.add(elt);
            List list1 = (List)obj.get(elt);
            List list2 = (List)labelMap.get(elt);
            int size1 = list1 == null ? 0 : list1.size();
            int size2 = list2 == null ? 0 : list2.size();
            // A different label count means a change. Otherwise labels are compared pairwise, in
            // order, with matches.
            if (size1 != size2) {
                retElt = elt;
            } else {
                retElt = null;
                for (int i = 0; i < size1; i++) {
                    ListLabel label1 = (ListLabel)list1.get(i);
                    ListLabel label2 = (ListLabel)list2.get(i);
                    if (!(label1.matches(label2))) {
                        retElt = elt;
                        break;
                    }
                }
            }
        } else {
            retElt = null;
        }

        return retElt;
    }

    /**
     * Inserts label text into paragraph element content.
     *
     * @param para ListParagraph to modify
     * @param positions Array of paragraph positions for label insertion
     * @param newLabels Array of new labels to insert
     * @param labels List of available label texts
     */
    private void insertLabels(ListParagraph para, ParagraphPosition[] positions, ListLabel[] newLabels, List labels) {
        try {
            // Retrieve current paragraph text
            String text = para.getText();
            TextEditTask runner = TextEditTask.create(text);

            // The task is run on the event dispatch thread. invokeAndWait blocks until it
            // finishes, so the session is ready on the next line.
            if (SwingUtilities.isEventDispatchThread()) {
                runner.run();
            } else {
                SwingUtilities.invokeAndWait(runner);
            }

            EditorSession session = runner.getSession();
            TextDocument doc = session.getTextDocument();

            int len = positions.length;
            // Inserts run from last to first, so earlier offsets stay valid even though text is
            // added after them.
            for (int i = len - 1; i >= 0; i--) {
                ParagraphPosition pos = positions[i];
                ListLabel newLab = newLabels[i];
                int offset = pos.getOffset();
                // The label text is followed by a single space.
                String pStr = newLab.getText() + " ";
                String labelText = (String)labels.get(newLab.getLevel());

                // The text for the label's level is only validated here and is not inserted.
                LabelUtils.validate(labelText);

                // Insert text into paragraph
                doc.insertString(offset, pStr, doc.getCharacterElement(offset).getAttributes());
            }

            // Update paragraph content
            text = session.getText();
            para.setText(text);

        } catch (Exception x) {
            Logger.log(x);
        }
    }

    /**
     * Creates a new label with appropriate numbering.
     *
     * @param cursor NumberCursor tracking current numbering position
     * @param level Label nesting level
     * @param rstt Whether to restart numbering
     * @return Created ListLabel or null if creation fails
     */
    private ListLabel createLabel(NumberCursor cursor, int level, boolean rstt) {
        // A restart advances the cursor without moving to a level. Otherwise the label is created
        // only if the cursor can move to the given level.
        if (rstt) {
            cursor.next();
        } else if (!(cursor.moveTo(level))) {
            return null;
        }

        if (cursor.getIndex() < 0) {
            return null;
        }

        ListLabel label = new ListLabel();
        label.setNumber(cursor.getNumber());
        label.setText(cursor.getLabel());
        label.setRestart(rstt);
        // Every created label is kept in this field, which grows with each call.
        if (labels == null) {
            labels = new ArrayList();
        }
        labels.add(label);

        return label;
    }

    /**
     * Finds the top-level numbering labels associated with a document element.
     * Returns null if the document has no numbering or the element cannot be numbered.
     *
     * @param elt DocumentElement to retrieve labels for
     * @return Array of ListLabel objects or null
     */
    public ListLabel[] getLabelsOf(DocumentElement elt) {
        if (!hasNumbering() || !isNumberable(elt)) {
            return null;
        }
        List list = new ArrayList();
        NumberingFilter filter = new RootItemFilter(this);
        collectLabelsInto(elt, list, filter);
        return (ListLabel[])list.toArray(new ListLabel[list.size()]);
    }

    /**
     * Collects labels from a document element given filter criteria.
     *
     * @param elt DocumentElement to collect labels from
     * @param labels List to store found labels
     * @param filter Filter to apply to labels
     */
    private void collectLabelsInto(DocumentElement elt, List labels, NumberingFilter filter) {
        ModelContext2 stack = document.createUndoStack();
        // Traverse leaf nodes and collect matching labels
        if (elt instanceof FieldElement) {
            RdItem root = ((FieldElement)elt).getRoot(stack);
            collectLabelsFromNode(root, labels, filter);
        } else if (elt instanceof ListParagraph) {
            ListLabel[] labs = ((ListParagraph)elt).getLabels();
            if (labs != null) {
                for (ListLabel lab : labs) {
                    if (filter == null || filter.matches(lab)) {
                        labels.add(lab);
                    } else if (filter != null && filter.stopsScan()) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Helper method to recursively collect labels from document tree nodes.
     *
     * @param node The document element to traverse
     * @param labels List to store found labels
     * @param filter Filter to apply to labels
     */
    private void collectLabelsFromNode(RdItem node, List labels, NumberingFilter filter) {
        int childCount;

        if (node == null) {
            return;
        }
        if (node instanceof LeafNode) {
            LeafNode leaf = (LeafNode)node;
            ListLabel label = leaf.getLabel();
            if (label != null && label.appliesTo(leaf) && (filter == null || filter.matches(label))) {
                labels.add(label);
            }
        } else if (node.getChildCount() > 0) {
            childCount = node.getChildCount();
            for(int i = 0; i < childCount; i++) {
                RdItem child = node.getChild(i);
                collectLabelsFromNode(child, labels, filter);
                // Stopping is checked after each child, so a filter can end the traversal part-way
                // through.
                if (filter != null && filter.stopsScan()) {
                    break;
                }
            }
        }
    }

    /**
     * Sets the restart flag for a list label and updates numbering.
     *
     * @param label ListLabel to modify
     * @param restart Whether to restart numbering
     * @param elt DocumentElement containing the label
     */
    public void setLabelRestart(ListLabel label, boolean restart, DocumentElement elt) {
        label.setRestart(restart);
        restartNumbering(label, elt);
    }

    /**
     * Recalculates numbering after a label's restart status changes.
     *
     * @param label ListLabel to update
     * @param elt DocumentElement containing the label
     */
    private void restartNumbering(ListLabel label, DocumentElement elt) {
        // Collect the labels following the changed one and find the preceding label of the same level
        boolean restart = label.isRestart();
        List items = null;
        ListLabel lastLabel = null;
        DocumentElement[] elts = document.getModel().getItems();
        if (elts != null) {
            boolean found = false;
            ScanControl control = new ScanControl(this, label);
            int count = elts.length;
            for (int i = 0; i < count; i++) {
                DocumentElement element = elts[i];
                if (!found) {
                    if (element == elt) {
                        found = true;
                        items = new ArrayList();
                        collectLabelsInto(element, items, control);
                        // Labels in this element are collected until the control filter says to
                        // stop. The index of the changed label is found within that list.
                        int start = items.indexOf(label);

                        if (!restart) {
                            // Find last previous label with same nesting level
                            NumberingFilter preFilter = new SameLevelFilter(this, label);
                            if (start > 0) {
                                for (int idx = start - 1; idx >= 0; idx--) {
                                    ListLabel lab = (ListLabel)items.get(idx);
                                    if (preFilter.matches(lab)) {
                                        lastLabel = lab;
                                        break;
                                    }
                                }
                            }

                            if (lastLabel == null) {
                                // If no same-level label is earlier in the same element, the
                                // search walks backwards through the earlier elements and takes
                                // the last matching label of the nearest one.
                                for (int idx = i - 1; idx >= 0; idx--) {
                                    DocumentElement e = elts[idx];
                                    List list = new ArrayList();
                                    collectLabelsInto(e, list, preFilter);
                                    if (!(list.isEmpty())) {
                                        lastLabel = (ListLabel)list.get(list.size() - 1);
                                        break;
                                    }
                                }
                            }
                        }

                        // Keep only the labels after the changed one
                        for (int idx = start; idx >= 0; idx--) {
                            items.remove(idx);
                        }

                        if (control.isDone()) {
                            // Terminate scan
                            break;
                        }
                    }
                } else {
                    collectLabelsInto(element, items, control);
                    if (control.isDone()) {
                        // Terminate scan
                        break;
                    }
                }
            }
        }

        NumberCursor cursor = new NumberCursor(this, document.getModel().getSettings().getFormats());
        if (!restart && lastLabel != null) {
            // Continues the count from the previous same-level label unless this label restarts
            // numbering. The cursor then moves to the label's level.
            cursor.moveTo(lastLabel.getNumber());
        }
        cursor.moveTo(label.getLevel());
        label.setNumber(cursor.getNumber());
        label.setText(cursor.getLabel());

        // items is only filled once elt has been found; if elt is not in the model, items is null
        // here and this throws.
        if (!(items.isEmpty())) {
            renumberItems(label, items);
        }
    }

    /**
     * Renumbers the document from the first given element to the end.
     *
     * @param elts Array of document elements
     * @return List of changed elements or null
     */
    public List previewNumbering(DocumentElement[] elts) {
        if (!hasNumbering() || !(containsListItem(elts))) {
            return null;
        }

        DocumentBody model = document.getModel();
        List orig = getExistingLabels();
        DocumentElement[] fullElts = model.getItems();

        // Collect elements from the first given element to the end
        List items = new ArrayList();
        DocumentElement first = elts[0];
        DocumentElement current;
        int len = fullElts.length;
        // Walks backwards to collect the tail of the list from first to the end. If first is
        // missing, the whole list is collected.
        for (int i = len - 1; i >= 0; i--) {
            current = fullElts[i];
            items.add(0, current);
            if (current == first) {
                break;
            }
        }

        // Find label that initiates numbering.
        ListLabel label = findPreviousLabel(elts[0]);
        NumberCursor cursor = cursorAt(label);
        DocumentElement[] residualArray = new DocumentElement[items.size()];
        fullElts = (DocumentElement[])items.toArray(residualArray);
        return renumberElements(fullElts, orig, cursor, true);
    }

    /**
     * Checks if any elements in an array are list items.
     *
     * @param elts Array of document elements to check
     * @return true if at least one element is a list item
     */
    private boolean containsListItem(DocumentElement[] elts) {
        boolean cont = false;
        if (elts != null) {
            for (DocumentElement elt : elts) {
                if (isNumberable(elt)) {
                    cont = true;
                    break;
                }
            }
        }
        return cont;
    }

    /**
     * Creates a NumberCursor positioned at a specific label.
     *
     * @param label ListLabel to position at
     * @return NumberCursor instance
     */
    private NumberCursor cursorAt(ListLabel label) {
        int[] numStyles = document.getModel().getSettings().getFormats();
        NumberCursor cursor = new NumberCursor(this, numStyles);
        if (label != null) {
            cursor.moveTo(label.getNumber());
        }

        return cursor;
    }

    /**
     * Finds the last label before a document element.
     *
     * @param elt DocumentElement to search before
     * @return ListLabel or null if not found
     */
    private ListLabel findPreviousLabel(DocumentElement elt) {
        // Find label preceding elt (used to initiate chaining)
        DocumentElement[] elts = document.getModel().getItems();
        // If elt is not found, the index stays -1, so no earlier label is searched and the method
        // returns null.
        int eltIndex = -1;
        int count = elts.length;
        for (int i = 0; i < count; i++) {
            DocumentElement element = elts[i];
            if (element == elt) {
                eltIndex = i;
                break;
            }
        }

        // Find last label preceding elt
        for (int i = eltIndex - 1; i >= 0; i--) {
            DocumentElement item = elts[i];
            List list = new ArrayList();
            collectLabelsInto(item, list, null);
            if (!(list.isEmpty())) {
                return (ListLabel)list.get(list.size() - 1);
            }
        }

        return null;
    }

    /**
     * Renumbers a list of labels starting from a specific label.
     *
     * @param label Starting ListLabel to renumber from
     * @param items List of ListLabel objects to renumber
     */
    private void renumberItems(ListLabel label, List items) {
        NumberCursor cursor = new NumberCursor(this, document.getModel().getSettings().getFormats());
        if (label != null) {
            cursor.moveTo(label.getNumber());
        }

        for (Object temp : items) {
            ListLabel lab = (ListLabel)temp;
            cursor.moveTo(lab.getLevel());
            // A level the cursor cannot reach clears the label from all of the label's parts, and
            // that label keeps its old number.
            if (cursor.getIndex() < 0) {
                LabelPart[] parts = lab.getParts();
                if (parts != null) {
                    for (LabelPart part : parts) {
                        part.setLabel(null);
                    }
                }
                continue;
            }
            lab.setNumber(cursor.getNumber());
            lab.setText(cursor.getLabel());
        }
    }

    /**
     * Renumbers elements following a set of changed elements.
     *
     * @param elts Array of changed DocumentElement objects
     * @return List of changed elements or null
     */
    public List renumberAfter(DocumentElement[] elts) {
        if (!hasNumbering() || !(containsListItem(elts))) {
            return null;
        }

        DocumentElement[] fullElts = document.getModel().getItems();
        DocumentElement first = null;
        // Picks the given element that comes earliest in the document. Elements not found in the
        // document are ignored.
        int eltIndex = Integer.MAX_VALUE;
        List allElements = Arrays.asList(fullElts);
        for (DocumentElement element : elts) {
            int idx = allElements.indexOf(element);
            if (idx != -1 && idx < eltIndex) {
                eltIndex = idx;
                first = element;
            }
        }

        // Nothing to update
        if (first == null || eltIndex >= fullElts.length - 1) {
            return null;
        }

        List items = new ArrayList();
        List listItems = Arrays.asList(elts);
        int len = fullElts.length;
        for (int idx = eltIndex; idx < len; idx++) {
            DocumentElement element = fullElts[idx];
            // The given elements themselves are skipped, so only the elements after them are
            // renumbered.
            if (!(listItems.contains(element))) {
                items.add(element);
            }
        }

        if (!(items.isEmpty())) {
            ListLabel label = findPreviousLabel(first);
            NumberCursor cursor = cursorAt(label);
            DocumentElement[] array = new DocumentElement[items.size()];
            return renumberElements((DocumentElement[])items.toArray(array), getExistingLabels(), cursor, true);
        }

        return null;
    }

    /**
     * Prepares for selection-based renumbering.
     * Caches indices containing the first and last elements (relative to entire document)
     * @param elts Array of DocumentElement objects to set as selection
     */
    public void setSelection(DocumentElement[] elts) {
        if (!hasNumbering()) {
            return;
        }
        selection = elts;

        // Compute indices of elts[] in fullElts
        DocumentElement[] fullElts = document.getModel().getItems();
        List items = Arrays.asList(fullElts);

        // Compute selectionStart, selectionEnd
        selectionStart = Integer.MAX_VALUE;
        selectionEnd = -1;

        for (DocumentElement element : elts) {
            int idx = items.indexOf(element);
            // An element that is not found gives -1, which pulls selectionStart down to -1.
            selectionStart = Math.min(selectionStart, idx);
            selectionEnd = Math.max(selectionEnd, idx);
        }
    }

    /**
     * Renumbers elements within the current selection.
     * @return List of changed elements or null
     */
    /**
     * Renumbers from the given elements on (see setSelection).
     */
    public List renumberSelection(DocumentElement[] elts) {
        setSelection(elts);
        return renumberSelection();
    }

    /**
     * Renumbers the whole document when it is numbered.
     */
    public void refresh() {
        renumberIfNeeded();
    }

    public List renumberSelection() {
        if (!hasNumbering()) {
            return null;
        }

        ArrayList modified = new ArrayList();

        // No selection: renumber the whole document
        if (selection == null) {
            renumberAll();
            modified.addAll(Arrays.asList(document.getModel().getItems()));
            return modified;

        } else {
            DocumentElement[] fullElts = document.getModel().getItems();
            // Compute indices of elts[] in fullElts
            List fullItems = Arrays.asList(fullElts);

            // Compute selectionStart, selectionEnd
            int len = selection.length;
            // The selection bounds are widened again from the values already stored by
            // setSelection.
            for (int idx = 0; idx < len; idx++) {
                int eltIndex = fullItems.indexOf(selection[idx]);
                selectionStart = Math.min(selectionStart, eltIndex);
                selectionEnd = Math.max(selectionEnd, eltIndex);
            }

            List orig = getExistingLabels();
            ListLabel label = findPreviousLabel(fullElts[selectionStart]);
            NumberCursor cursor = cursorAt(label);
            DocumentElement[] elts = null;
            List list;
            // Renumber selection w/o chaining
            int count = selectionEnd - selectionStart + 1;
            elts = new DocumentElement[count];
            System.arraycopy(fullElts, selectionStart, elts, 0, count);
            // The selection is renumbered on its own. The rest of the document then continues from
            // the same cursor, with chaining on.
            list = renumberElements(elts, orig, cursor, false);
            if (list != null) {
                modified.addAll(list);
            }

            count = fullElts.length - (selectionEnd + 1);
            if (count > 0) {
                // Renumber remaining elements with chaining
                elts = new DocumentElement[count];
                System.arraycopy(fullElts, selectionEnd + 1, elts, 0, count);
                list = renumberElements(elts, orig, cursor, true);
                if (list != null) {
                    modified.addAll(list);
                }
            }
        }

        // The selection is used once; the next call renumbers the whole document unless
        // setSelection is called again.
        selection = null;

        return modified;
    }

    /**
     * Renumbers document starting from a specific paragraph.
     * @param all if true, only the paragraph itself is renumbered; otherwise
     *            the paragraph and all elements after it
     */
    public List renumberParagraph(ListParagraph para, boolean all) {
        if (!hasNumbering()) {
            return null;
        }

        DocumentBody model = document.getModel();
        List orig = getExistingLabels();
        DocumentElement[] fullElts = model.getItems();

        // Determine list of document elements
        // If all is false, consider the elements from the current
        // paragraph to the end
        // If all is true, consider the current paragraph
        List items = new ArrayList();
        DocumentElement elt;
        DocumentElement first;
        int len;

        // The flag behaves the reverse of its name: false renumbers from para to the end, and true
        // renumbers only para.
        if (!all) {
            first = para;
            len = fullElts.length;
            for (int idx = len - 1; idx >= 0; idx--) {
                elt = fullElts[idx];
                items.add(0, elt);
                if (elt == first) {
                    break;
                }
            }
        } else {
            items.add(para);
        }

        // Find label preceding para (used to initiate chaining)
        ListLabel label = findPreviousLabel(para);
        NumberCursor cursor = cursorAt(label);
        DocumentElement[] elts = new DocumentElement[items.size()];
        elts = (DocumentElement[])items.toArray(elts);
        return renumberElements(elts, orig, cursor, true);
    }

    /**
     * Counts labels before a specific label in a document element.
     *
     * @param elt DocumentElement to search
     * @param label Target ListLabel
     * @return Number of preceding labels
     */
    public int countLabelsBefore(DocumentElement elt, ListLabel label) {
        NumberingFilter filter = new CountFilter(this, label);
        collectLabelsInto(elt, new ArrayList(), filter);
        // The filter counts as it goes, and the collected list itself is thrown away.
        CountFilter f2 = (CountFilter)filter;
        return f2.getCount();
    }

    /**
     * Finds a label by number in a document element.
     *
     * @param elt DocumentElement to search
     * @param number Label number to find
     * @return Found ListLabel or null
     */
    public ListLabel findLabelAt(DocumentElement elt, int number) {
        NumberingFilter filter = new FindFilter(this, number);
        collectLabelsInto(elt, new ArrayList(), filter);
        FindFilter f2 = (FindFilter)filter;
        return f2.getFound();
    }

    /**
     * Checks if an element supports list numbering.
     *
     * @param elt DocumentElement to check
     * @return true if element is numberable
     */
    private static boolean isNumberable(DocumentElement elt) {
        // Only FieldElement and ListParagraph elements carry labels.
        return elt instanceof FieldElement || elt instanceof ListParagraph;
    }
}
