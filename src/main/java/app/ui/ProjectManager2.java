package app.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The manager of an open project, as a diagram editor reaches it: the project, and the news that
 * one of its diagrams or elements changed; it draws and exports the project's diagrams (through
 * the diagram renderer stand-in). The model validator's manager also opens the project
 * file itself, fills the validator's trees from the file's tables and runs its look-ups and checks
 * on those tables, handing each result to the frame.
 */
public class ProjectManager2 {
    /**
     * Null until a file opens in the validator, and again after close or a failed open; the checks
     * that test it do nothing then.
     */
    private ProjectContext project;

    private ModelValidatorFrame frame;

    private File file;

    /**
     * Maps a diagram to its unscaled size. It is filled only in export mode and emptied per
     * diagram by finishExport.
     */
    private final Map exportSizes = new HashMap();

    public ProjectManager2(ProjectContext project) {
        this.project = project;
    }

    /**
     * The validator's manager starts with no project until open succeeds.
     */
    public ProjectManager2(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public ProjectContext getProject() {
        return project;
    }

    /**
     * Marks the project changed since it was saved.
     */
    public void notifyChanged(Object changed) {
        project.notifyProjectChanged();
    }

    // ------------------------------------------------------------------ the validator's file

    public File getFile() {
        return file;
    }

    /**
     * Opens a project file, writable so that the checks can mend it, and shows it in the trees;
     * a file that is no project file leaves the validator empty and says so in a tab.
     */
    public void open(File f, boolean clearTextArea) {
        // Closing first clears project and file, so a failed open leaves nothing open rather than
        // the old file.
        closeDatabase();
        // Only a regular file is tried; a folder or a missing path goes straight to the error tab.
        ProjectDatabase db = f.isFile() ? ProjectDatabase.open(f, false, false) : null;
        if (db != null) {
            project = new ProjectContext();
            project.setName(db.readProjectInfo().getName());
            project.setTeamworkProject(db.isTeamwork());
            project.setDatabase(db);
            // Set only on success, so reload after a failed open does nothing.
            file = f;
        }
        // Views are reset after the new project is in place, so the trees read the new file.
        frame.resetViews(clearTextArea);
        frame.updateTitle(file == null ? null : file.getAbsolutePath());
        if (db == null) {
            frame.getTextAreaByKey("[Error] Open").setText(f.getAbsolutePath() + " is not a project file.");
        }
    }

    /**
     * Opens the file again, so the trees show what it holds now.
     */
    public void reload(boolean clearTextArea) {
        if (file != null) {
            open(file, clearTextArea);
        }
    }

    /**
     * Writes a copy of the file; the validator stays on the file it opened.
     */
    public void saveAs(File target) {
        // Needs an open file. The copy does not become the file that reload reopens.
        project.getDatabase().saveAs(target);
    }

    public void close() {
        closeDatabase();
        frame.resetViews(true);
        frame.updateTitle(null);
    }

    private void closeDatabase() {
        if (project != null && project.getDatabase() != null) {
            project.getDatabase().close();
        }
        project = null;
        file = null;
    }

    /**
     * The dependent projects the info text names, one line "dependency=name;id" each.
     */
    public static ProjectDependency[] parseDependencies(String text) {
        List deps = new ArrayList();
        // Null reads as no text. Blank lines are skipped, since both line breaks are delimiters.
        StringTokenizer lines = new StringTokenizer(text == null ? "" : text, "\r\n");
        while (lines.hasMoreTokens()) {
            String line = lines.nextToken().trim();
            int split = line.indexOf(';');
            // Only the first ';' splits: "dependency=Core;42;x" gives name "Core" and id "42;x". A
            // line without ';' is dropped.
            if (line.startsWith("dependency=") && split > 0) {
                deps.add(new ProjectDependency(line.substring("dependency=".length(), split), line.substring(split + 1)));
            }
        }
        return (ProjectDependency[]) deps.toArray(new ProjectDependency[deps.size()]);
    }

    /**
     * The rows a query of the open file gives, as String arrays in column order.
     */
    List query(String sql, String[] args) {
        return query(project.getDatabase(), sql, args);
    }

    static List query(ProjectDatabase db, String sql, String[] args) {
        List rows = new ArrayList();
        try {
            // Statements on one file's connection run one at a time, locked on the database
            // object.
            synchronized (db) {
                PreparedStatement pstm = db.getConnection().prepareStatement(sql);
                // Parameters are bound by position from 1; a numbered ?1 lets one bound id fill
                // every place it appears.
                for (int i = 0; i < args.length; i++) {
                    pstm.setString(i + 1, args[i]);
                }
                ResultSet rs = pstm.executeQuery();
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    String[] row = new String[columns];
                    for (int i = 0; i < columns; i++) {
                        // Every column, counts included, comes back as text, or null.
                        row[i] = rs.getString(i + 1);
                    }
                    rows.add(row);
                }
                rs.close();
                pstm.close();
            }
        }
        catch (SQLException e) {
            // A failure is logged and returns the rows read so far, often none, so callers see it
            // as an empty result.
            Logger.logException(e);
        }
        return rows;
    }

    private int update(String sql, String[] args) {
        ProjectDatabase db = project.getDatabase();
        try {
            synchronized (db) {
                PreparedStatement pstm = db.getConnection().prepareStatement(sql);
                for (int i = 0; i < args.length; i++) {
                    pstm.setString(i + 1, args[i]);
                }
                int count = pstm.executeUpdate();
                pstm.close();
                return count;
            }
        }
        catch (SQLException e) {
            // A failure is logged and counts as zero rows changed.
            Logger.logException(e);
            return 0;
        }
    }

    // ------------------------------------------------------------------ records, go to and find

    /**
     * Every stored row that names the id: its element, diagram or shape, its places in the tree,
     * its properties, the links and collections from and to it, and the shapes on it or showing it.
     */
    String recordText(String id) {
        String[] args = new String[] {id};
        // Output keeps this table order. A table's heading appears only when it has rows, so an
        // unknown id gives empty text.
        String[][] tables = {
            {"MODEL_ELEMENT", "select * from MODEL_ELEMENT where ID = ?"},
            {"DIAGRAM", "select * from DIAGRAM where ID = ?"},
            {"MODEL_RELATION", "select * from MODEL_RELATION where PARENT_ID = ?1 or CHILD_ID = ?1"},
            {"MODEL_PROPERTY", "select * from MODEL_PROPERTY where ELEMENT_ID = ?"},
            {"MODEL_LINK", "select * from MODEL_LINK where ELEMENT_ID = ?1 or TARGET_ID = ?1"},
            {"MODEL_COLLECTION", "select * from MODEL_COLLECTION where ELEMENT_ID = ?1 or TARGET_ID = ?1"},
            {"DIAGRAM_ELEMENT", "select * from DIAGRAM_ELEMENT where ID = ?1 or DIAGRAM_ID = ?1 or MODEL_ELEMENT_ID = ?1"}};
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < tables.length; i++) {
            List rows = query(tables[i][1], args);
            if (!rows.isEmpty()) {
                text.append("[" + tables[i][0] + "]\n");
                for (int j = 0; j < rows.size(); j++) {
                    // String.join writes a null column as "null".
                    text.append(String.join("\t", (String[]) rows.get(j))).append('\n');
                }
            }
        }
        return text.toString();
    }

    /**
     * Shows the stored rows of a tree element in its tab (Ctrl+F5 shows them again).
     */
    public void showRecord(ProjectElement element) {
        JTextArea area = frame.getProjectTextArea(element);
        area.setText(recordText(element.getKey()));
        // Puts the caret at the start so the area shows the first rows.
        area.select(0, 0);
    }

    /**
     * Selects the element in the tree and opens its record; false when the tree does not hold it.
     */
    private boolean show(ProjectTree tree, String id) {
        // On a miss, neither the tab nor the record area changes.
        ProjectElement element = tree.select(id);
        if (element == null) {
            return false;
        }
        frame.selectTreeTab(tree);
        showRecord(element);
        return true;
    }

    private void notFound(String text) {
        frame.getTextAreaByKey("Not Found").setText(text);
    }

    /**
     * An address "Type:id" (ModelElement.getAddress): kind 1 looks for a model element, kind 3
     * for a diagram (in the Diagram tree) or a shape (in the File tree).
     */
    public void gotoByAddress(String address, int kind) {
        // Without ':' split is -1: the whole address is the id and type is null, which matches any
        // type. "Class:ab12" gives type "Class" and id "ab12".
        int split = address.indexOf(':');
        String id = address.substring(split + 1);
        String type = split < 0 ? null : address.substring(0, split);
        // Any kind other than 1 takes the diagram-or-shape path.
        if (kind == 1) {
            List rows = query("select MODEL_TYPE from MODEL_ELEMENT where ID = ?", new String[] {id});
            // Only the first row's type is compared, and the id must also be in the Model tree.
            if (!rows.isEmpty() && (type == null || type.equals(((String[]) rows.get(0))[0])) && show(frame.getModelTree(), id)) {
                return;
            }
            notFound("No model element has the address " + address + ".");
        }
        else {
            // With union all the diagram row comes first, so an id that is both is checked against
            // the diagram's type.
            List rows = query("select DIAGRAM_TYPE from DIAGRAM where ID = ?1 union all"
                + " select SHAPE_TYPE from DIAGRAM_ELEMENT where ID = ?1", new String[] {id});
            if (!rows.isEmpty() && (type == null || type.equals(((String[]) rows.get(0))[0]))
                    && (show(frame.getDiagramTree(), id) || show(fileTree, id))) {
                return;
            }
            notFound("No diagram or shape has the address " + address + ".");
        }
    }

    /**
     * Selects the element or diagram of the id in the File tree and opens its record.
     */
    public void gotoFileById(String id) {
        if (!show(fileTree, id)) {
            notFound("No element or diagram has the id " + id + ".");
        }
    }

    public void findModelByName(String name) {
        // Every match is listed, but only the first stored one is selected.
        List rows = query("select ID, MODEL_TYPE, NAME from MODEL_ELEMENT where NAME = ? order by rowid", new String[] {name});
        frame.showFindModelByName(result(lines(rows, "{2} : {1} ({0})")));
        if (rows.isEmpty() || !show(frame.getModelTree(), ((String[]) rows.get(0))[0])) {
            notFound("No model element is named " + name + ".");
        }
    }

    public void findDiagramByName(String name) {
        List rows = query("select ID, DIAGRAM_TYPE, NAME from DIAGRAM where NAME = ? order by rowid", new String[] {name});
        frame.showFindDiagramByName(result(lines(rows, "{2} : {1} ({0})")));
        if (rows.isEmpty() || !show(frame.getDiagramTree(), ((String[]) rows.get(0))[0])) {
            notFound("No diagram is named " + name + ".");
        }
    }

    /**
     * Lists the elements that refer to the id and selects the referenced element.
     */
    public void findReferencedModelById(String id) {
        // When the linking element is not stored, its id is shown in place of its name.
        List rows = query("select coalesce(e.NAME, l.ELEMENT_ID), l.NAME, l.TARGET_ID from MODEL_LINK l"
            + " left join MODEL_ELEMENT e on e.ID = l.ELEMENT_ID where l.TARGET_ID = ? order by l.rowid", new String[] {id});
        frame.showFindReferencedModelById(result(lines(rows, "{0}.{1} -> {2}")));
        // The referenced element is selected whether or not anything refers to it.
        if (!show(frame.getModelTree(), id)) {
            notFound("No model element has the id " + id + ".");
        }
    }

    ProjectTree fileTree;

    /**
     * Selects the element of the key in the Model or Diagram tree that holds it.
     */
    public void selectInTrees(String key) {
        // The Diagram tree is searched only when the Model tree lacks the key.
        if (frame.getModelTree().select(key) == null) {
            frame.getDiagramTree().select(key);
        }
    }

    // ------------------------------------------------------------------ checks

    private static List lines(List rows, String pattern) {
        List lines = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            // Column i fills {i}. A null column prints as "null", and a placeholder past the row's
            // end stays as written.
            lines.add(MessageFormat.format(pattern, (Object[]) rows.get(i)));
        }
        return lines;
    }

    /**
     * A check's result: its lines, or "None found."
     */
    private static Component result(List lines) {
        // The text ends with a newline either way.
        JTextArea area = new JTextArea(lines.isEmpty() ? "None found.\n" : String.join("\n", lines) + "\n");
        area.setEditable(false);
        return new JScrollPane(area);
    }

    private List check(String sql, String pattern) {
        return lines(query(sql, new String[0]), pattern);
    }

    private static final String ELEMENT = "{2} : {1} ({0})";

    public void runAllCheckings() {
        // The fix runs first and writes to the file, so the checks after it see the mended links.
        // The delete and clean steps are not part of this run.
        runRelationshipFix();
        runNoUsedModels();
        runGenericResourceShapes();
        runNoReferenceFkColumns();
        runNonExistingReferencings();
        runNoUserTypeColumns();
        runNoModelShapes();
        runNoModelShapeCount();
        runDiagramLostChilds();
        runModelViewNotFound();
        runLifelineContainsOperand();
        runOperandContainsLifeline();
        runCombinedFragmentOperand();
        runBpGroupInvalidEvent();
        runDuplicatedId();
        runChildPropertyNull();
        runEmptyRelationshipContainer();
        runDuplicatedInstance();
        runChildInDifferentParents();
        runWronglyCompositeModel();
        runDuplicatedOperations();
        runDuplicatedRequirementId();
    }

    /**
     * Links whose target, relations whose parent, and diagrams whose parent element is missing.
     */
    public void runNonExistingReferencings() {
        if (project == null) {
            return;
        }
        // Targets that name a diagram are not missing. Null targets never match not in, so
        // runChildPropertyNull reports those instead.
        List lines = check("select coalesce(e.NAME, ''), l.ELEMENT_ID, l.NAME, l.TARGET_ID from MODEL_LINK l"
            + " left join MODEL_ELEMENT e on e.ID = l.ELEMENT_ID where l.TARGET_ID not in (select ID from MODEL_ELEMENT)"
            + " and l.TARGET_ID not in (select ID from DIAGRAM) order by l.rowid", "{0} ({1}): {2} refers to missing {3}");
        lines.addAll(check("select CHILD_ID, PARENT_ID from MODEL_RELATION where PARENT_ID not in (select ID from MODEL_ELEMENT)",
            "{0}: parent {1} is missing"));
        // A diagram with no parent id is not listed, by the same null rule.
        lines.addAll(check("select NAME, ID, PARENT_MODEL_ID from DIAGRAM where PARENT_MODEL_ID not in (select ID from MODEL_ELEMENT)",
            "Diagram {0} ({1}): parent {2} is missing"));
        frame.showNonExistingReferencing(result(lines));
    }

    /**
     * Relationships with an end that names a missing element: the end link itself (fromModel,
     * toModel) or, for an association, the EndModelElement link of its end (from, to); the last
     * two columns name that link.
     */
    private static final String INVALID_RELATIONSHIPS = "select e.ID, e.MODEL_TYPE, e.NAME, l.NAME, k.TARGET_ID, k.ELEMENT_ID, k.NAME"
        + " from MODEL_ELEMENT e join MODEL_LINK l on l.ELEMENT_ID = e.ID join MODEL_LINK k on l.NAME in ('fromModel', 'toModel')"
        + " and k.rowid = l.rowid or l.NAME in ('from', 'to') and k.ELEMENT_ID = l.TARGET_ID and k.NAME = 'EndModelElement'"
        + " where k.TARGET_ID is null or k.TARGET_ID not in (select ID from MODEL_ELEMENT) order by e.rowid";

    /**
     * Deletes each of those relationships with its rows, an association with its ends (from, to)
     * and theirs.
     */
    public void runRelationshipDelete() {
        // Row columns are relationship id, type, name, end link name and the bad target, then the
        // owner id and name of the bad link. A relationship with two bad ends gives two rows.
        List rows = query(INVALID_RELATIONSHIPS, new String[0]);
        // Ids already deleted are skipped, so two rows for one relationship, or a shared end,
        // delete once.
        Set deleted = new HashSet();
        for (int i = 0; i < rows.size(); i++) {
            // Gives the relationship's own id first, then the ids its from and to links name.
            List ids = query("select ?1 union all select TARGET_ID from MODEL_LINK where ELEMENT_ID = ?1 and NAME in ('from', 'to')",
                new String[] {((String[]) rows.get(i))[0]});
            for (int j = 0; j < ids.size(); j++) {
                String[] id = (String[]) ids.get(j);
                if (deleted.add(id[0])) {
                    // Removes its element row, the relation rows where it is the child, its
                    // properties and links, collections from or to it, and the shapes showing it.
                    update("delete from MODEL_ELEMENT where ID = ?", id);
                    update("delete from MODEL_RELATION where CHILD_ID = ?", id);
                    update("delete from MODEL_PROPERTY where ELEMENT_ID = ?", id);
                    update("delete from MODEL_LINK where ELEMENT_ID = ?", id);
                    update("delete from MODEL_COLLECTION where ELEMENT_ID = ?1 or TARGET_ID = ?1", id);
                    update("delete from DIAGRAM_ELEMENT where MODEL_ELEMENT_ID = ?", id);
                }
            }
        }
        frame.showRelationshipDelete(result(lines(rows, "{2} : {1} ({0}): {3} refers to missing {4}; deleted")));
        // Views reset only when something was deleted.
        if (!rows.isEmpty()) {
            frame.resetViews(false);
        }
    }

    /**
     * The same relationships; an end is set to the stored element that the end shape of a
     * connector showing the relationship shows.
     */
    public void runRelationshipFix() {
        if (project == null) {
            return;
        }
        List rows = query(INVALID_RELATIONSHIPS, new String[0]);
        List lines = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            // ?1 is the end link name and ?2 the relationship. The query finds the connector
            // showing it, then its FROM_ID shape for from and fromModel, else its TO_ID shape.
            // Only shapes of stored elements count, and the first connector by rowid wins.
            List ends = query("select s.MODEL_ELEMENT_ID from DIAGRAM_ELEMENT c join DIAGRAM_ELEMENT s"
                + " on s.ID = (case when ?1 in ('fromModel', 'from') then c.FROM_ID else c.TO_ID end) where c.MODEL_ELEMENT_ID = ?2"
                + " and s.MODEL_ELEMENT_ID in (select ID from MODEL_ELEMENT) order by c.rowid", new String[] {row[3], row[0]});
            String line = MessageFormat.format("{2} : {1} ({0}): {3} refers to missing {4}", (Object[]) row);
            if (ends.isEmpty()) {
                lines.add(line + "; no shape to fix it from");
            }
            else {
                String end = ((String[]) ends.get(0))[0];
                // Writes the link that was bad (owner row[5], name row[6]). For an association
                // that is the end's EndModelElement link, not the relationship's own from or to.
                update("update MODEL_LINK set TARGET_ID = ? where ELEMENT_ID = ? and NAME = ?", new String[] {end, row[5], row[6]});
                lines.add(line + "; set to " + end + " from its shape");
            }
        }
        frame.showRelationshipFix(result(lines));
        // Every bad relationship adds a line, so views reset even when no shape could fix it.
        if (lines.size() > 0) {
            frame.resetViews(false);
        }
    }

    /**
     * Elements that no element holds, that hold nothing, that link nothing and that no link,
     * collection or diagram (its parent, or its address in a diagram property) names.
     */
    public void runNoUsedModels() {
        // A diagram property's value holds an element's address, "Type:id", so each element's own
        // address is built to compare with it.
        frame.showNoUsedModel(result(check("select ID, MODEL_TYPE, NAME from MODEL_ELEMENT e"
            + " where not exists (select 1 from MODEL_RELATION r where r.CHILD_ID = e.ID or r.PARENT_ID = e.ID)"
            + " and not exists (select 1 from MODEL_LINK l where l.TARGET_ID = e.ID or l.ELEMENT_ID = e.ID)"
            + " and not exists (select 1 from MODEL_COLLECTION c where c.TARGET_ID = e.ID or c.ELEMENT_ID = e.ID)"
            + " and e.MODEL_TYPE || ':' || e.ID not in (select VALUE from MODEL_PROPERTY where PROPERTY_CLASS = 'diagram' and VALUE is not null)"
            + " and not exists (select 1 from DIAGRAM d where d.PARENT_MODEL_ID = e.ID) order by rowid", ELEMENT)));
    }

    /**
     * Columns are shape id, shape type, diagram name (or its id when not stored), element id, and
     * from and to ids. Callers append the condition after "where".
     */
    private static final String SHAPES = "select s.ID, s.SHAPE_TYPE, coalesce(d.NAME, s.DIAGRAM_ID), s.MODEL_ELEMENT_ID,"
        + " s.FROM_ID, s.TO_ID from DIAGRAM_ELEMENT s left join DIAGRAM d on d.ID = s.DIAGRAM_ID where ";

    private static final String SHAPE = "{1} ({0}) on {2}";

    /** Shapes, not connectors (which have ends), that show no element. */
    private static final String NO_MODEL = "s.MODEL_ELEMENT_ID is null and s.FROM_ID is null and s.TO_ID is null";

    /**
     * Shapes and connectors of the generic resource types.
     */
    public void runGenericResourceShapes() {
        if (project != null) {
            frame.showGenericResourceShape(result(check(SHAPES
                + "s.SHAPE_TYPE in ('GenericResourceShape', 'GenericResourceConnector') order by s.rowid", SHAPE)));
        }
    }

    public void runNoModelShapes() {
        if (project != null) {
            frame.showNoModelShape(result(check(SHAPES + NO_MODEL + " order by s.rowid", SHAPE)));
        }
    }

    /**
     * The number of shapes that show no element, per diagram.
     */
    public void runNoModelShapeCount() {
        if (project != null) {
            // There is one group per diagram id, with shapes that have no diagram id forming one
            // group. Groups are listed by where their first shape is stored.
            frame.showNoModelShapeCount(result(check("select coalesce(d.NAME, s.DIAGRAM_ID), count(*) from DIAGRAM_ELEMENT s"
                + " left join DIAGRAM d on d.ID = s.DIAGRAM_ID where " + NO_MODEL + " group by s.DIAGRAM_ID order by min(s.rowid)",
                "{0}: {1}")));
        }
    }

    /**
     * Shapes whose diagram is not stored, and connectors whose end is not a shape of their diagram.
     */
    public void runDiagramLostChilds() {
        if (project != null) {
            // A shape with no diagram id is not listed, because null never matches not in.
            List lines = check(SHAPES + "s.DIAGRAM_ID not in (select ID from DIAGRAM) order by s.rowid", SHAPE + ": the diagram is missing");
            // A plain shape's null ends never match not in either, so only connectors with a
            // stored end id off their diagram show.
            lines.addAll(check(SHAPES + "(s.FROM_ID not in (select e.ID from DIAGRAM_ELEMENT e where e.DIAGRAM_ID = s.DIAGRAM_ID)"
                + " or s.TO_ID not in (select e.ID from DIAGRAM_ELEMENT e where e.DIAGRAM_ID = s.DIAGRAM_ID)) order by s.rowid",
                SHAPE + ": an end ({4} -> {5}) is not on the diagram"));
            frame.showDiagramLostChild(result(lines));
        }
    }

    /**
     * Shapes and connectors whose element is not stored.
     */
    public void runModelViewNotFound() {
        if (project != null) {
            // Shapes that show no element have a null id and are not listed here; runNoModelShapes
            // covers those.
            frame.showModelViewNotFound(result(check(SHAPES
                + "s.MODEL_ELEMENT_ID not in (select ID from MODEL_ELEMENT) order by s.rowid", SHAPE + ": element {3} is missing")));
        }
    }

    /**
     * Foreign key constraints (DBForeignKeyConstraint) with no referenced column (refColumn).
     */
    public void runNoReferenceFkColumns() {
        if (project != null) {
            frame.showNoReferenceFk(result(check("select ID, MODEL_TYPE, NAME from MODEL_ELEMENT e"
                + " where MODEL_TYPE = 'DBForeignKeyConstraint' and not exists (select 1 from MODEL_LINK l"
                + " where l.ELEMENT_ID = e.ID and l.NAME = 'refColumn' and l.TARGET_ID in (select ID from MODEL_ELEMENT))"
                + " order by rowid", ELEMENT)));
        }
    }

    /**
     * Columns (DBColumn) with neither a type name (type) nor a data type code (dataType).
     */
    public void runNoUserTypeColumns() {
        if (project != null) {
            // An empty type or a dataType of '0' counts as none. A null value satisfies neither
            // test.
            frame.showNoUserTypeColumn(result(check("select ID, MODEL_TYPE, NAME from MODEL_ELEMENT e"
                + " where MODEL_TYPE = 'DBColumn' and not exists (select 1 from MODEL_PROPERTY p where p.ELEMENT_ID = e.ID"
                + " and ((p.NAME = 'type' and p.VALUE <> '') or (p.NAME = 'dataType' and p.VALUE <> '0'))) order by rowid", ELEMENT)));
        }
    }

    /**
     * Columns are child id, type and name, then parent name and type, as CHILD formats them.
     */
    private static final String CHILDREN = "select c.ID, c.MODEL_TYPE, c.NAME, p.NAME, p.MODEL_TYPE from MODEL_RELATION r"
        + " join MODEL_ELEMENT p on p.ID = r.PARENT_ID join MODEL_ELEMENT c on c.ID = r.CHILD_ID where ";

    private static final String CHILD = "{2} : {1} ({0}) in {3} : {4}";

    public void runLifelineContainsOperand() {
        if (project != null) {
            // '%Lifeline' takes any type ending in Lifeline.
            frame.showLifelineContainsOperand(result(check(CHILDREN
                + "p.MODEL_TYPE like '%Lifeline' and c.MODEL_TYPE = 'InteractionOperand'", CHILD)));
        }
    }

    public void runOperandContainsLifeline() {
        if (project != null) {
            frame.showOperandContainsLifeline(result(check(CHILDREN
                + "p.MODEL_TYPE = 'InteractionOperand' and c.MODEL_TYPE like '%Lifeline'", CHILD)));
        }
    }

    /**
     * Operands that no combined fragment holds.
     */
    public void runCombinedFragmentOperand() {
        if (project != null) {
            frame.showCombinedFragmentOperand(result(check("select ID, MODEL_TYPE, NAME from MODEL_ELEMENT e"
                + " where MODEL_TYPE = 'InteractionOperand' and not exists (select 1 from MODEL_RELATION r"
                + " join MODEL_ELEMENT p on p.ID = r.PARENT_ID where r.CHILD_ID = e.ID and p.MODEL_TYPE = 'CombinedFragment')"
                + " order by rowid", ELEMENT)));
        }
    }

    /**
     * Events held by a group, which is an artifact and holds no flow elements.
     */
    public void runBpGroupInvalidEvent() {
        if (project != null) {
            frame.showBpGroupInvalidEvent(result(check(CHILDREN
                + "p.MODEL_TYPE = 'BPGroup' and c.MODEL_TYPE like '%Event'", CHILD)));
        }
    }

    /**
     * Ids that name both an element and a diagram.
     */
    public void runDuplicatedId() {
        if (project != null) {
            frame.showDuplicatedId(result(check("select e.ID, e.NAME, d.NAME from MODEL_ELEMENT e join DIAGRAM d on d.ID = e.ID",
                "{0}: element {1} and diagram {2}")));
        }
    }

    /**
     * Relations with no child or parent, links with no target.
     */
    public void runChildPropertyNull() {
        if (project != null) {
            List lines = check("select PARENT_ID from MODEL_RELATION where CHILD_ID is null or CHILD_ID = ''", "{0} holds a NULL child");
            lines.addAll(check("select CHILD_ID from MODEL_RELATION where PARENT_ID is null or PARENT_ID = ''", "{0} has a NULL parent"));
            lines.addAll(check("select ELEMENT_ID, NAME from MODEL_LINK where TARGET_ID is null or TARGET_ID = ''", "{0}.{1} is NULL"));
            frame.showChildPropertyNull(result(lines));
        }
    }

    /**
     * Relationship and project-management containers that hold nothing.
     */
    public void runEmptyRelationshipContainer() {
        if (project != null) {
            frame.showEmptyRelationshipContainer(result(check("select ID, MODEL_TYPE, NAME from MODEL_ELEMENT e"
                + " where (MODEL_TYPE = 'ModelRelationshipContainer' or MODEL_TYPE like 'PM%Container')"
                + " and not exists (select 1 from MODEL_RELATION r where r.PARENT_ID = e.ID) order by rowid", ELEMENT)));
        }
    }

    /**
     * Elements of one parent with the same type and name.
     */
    public void runDuplicatedInstance() {
        if (project != null) {
            // Null names group together, so unnamed children of one type and parent count as
            // duplicates.
            frame.showDuplicatedInstance(result(check("select count(*), c.MODEL_TYPE, c.NAME, r.PARENT_ID from MODEL_RELATION r"
                + " join MODEL_ELEMENT c on c.ID = r.CHILD_ID group by r.PARENT_ID, c.MODEL_TYPE, c.NAME having count(*) > 1",
                "{2} : {1} {0} times in {3}")));
        }
    }

    /**
     * Children that more than one parent holds (the file keys relations by child, so it keeps one).
     */
    public void runChildInDifferentParents() {
        if (project != null) {
            frame.showDuplicateChildInDifferentParent(result(check("select CHILD_ID, count(distinct PARENT_ID) from MODEL_RELATION"
                + " group by CHILD_ID having count(distinct PARENT_ID) > 1", "{0} in {1} parents")));
        }
    }

    /**
     * Elements that hold themselves, through their children.
     */
    public void runWronglyCompositeModel() {
        if (project == null) {
            return;
        }
        Map parents = new HashMap();
        List rows = query("select CHILD_ID, PARENT_ID from MODEL_RELATION order by rowid", new String[0]);
        for (int i = 0; i < rows.size(); i++) {
            // Later rows overwrite earlier ones, so a child listed under two parents is followed
            // only up its last stored parent.
            parents.put(((String[]) rows.get(i))[0], ((String[]) rows.get(i))[1]);
        }
        List lines = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            String id = ((String[]) rows.get(i))[0];
            // Stops a walk that enters a cycle not passing through id. With A in B, B in C and C
            // in B, the walk from A would never return to A.
            Set seen = new HashSet();
            for (String p = (String) parents.get(id); p != null && seen.add(p); p = (String) parents.get(p)) {
                // With A in B and B in A, both A and B are reported.
                if (p.equals(id)) {
                    lines.add(id + " holds itself");
                    break;
                }
            }
        }
        frame.showWronglyCompositeModel(result(lines));
    }

    /**
     * Operations of one element with the same name.
     */
    public void runDuplicatedOperations() {
        if (project != null) {
            // Grouped by parent id, so parents with the same name are counted apart.
            frame.showDuplicatedOperations(result(check(
                "select count(*), c.NAME, p.NAME, p.ID from MODEL_RELATION r join MODEL_ELEMENT p on p.ID = r.PARENT_ID"
                + " join MODEL_ELEMENT c on c.ID = r.CHILD_ID where c.MODEL_TYPE = 'Operation'"
                + " group by p.ID, c.NAME having count(*) > 1", "{1} {0} times in {2} ({3})")));
        }
    }

    /**
     * Requirements and business-process elements sharing a user id (userID).
     */
    public void runDuplicatedRequirementId() {
        if (project != null) {
            // Counts across the whole file, not per parent; empty values are ignored.
            frame.showDuplicatedRequirementId(result(check(
                "select count(*), p.VALUE from MODEL_PROPERTY p join MODEL_ELEMENT e on e.ID = p.ELEMENT_ID"
                + " where p.NAME = 'userID' and p.VALUE <> '' and (e.MODEL_TYPE = 'Requirement' or e.MODEL_TYPE like 'BP%')"
                + " group by p.VALUE having count(*) > 1", "{1} used {0} times")));
        }
    }

    // ------------------------------------------------------------------ garbage, count, teamwork

    /**
     * Removes the property, link, relation and collection rows and the shapes of elements that are
     * not stored, and says how many.
     */
    public void clean() {
        if (project == null) {
            return;
        }
        String[] none = new String[0];
        // Properties of diagrams are kept, because a diagram id counts as an owner here.
        int count = update("delete from MODEL_PROPERTY where ELEMENT_ID not in (select ID from MODEL_ELEMENT)"
            + " and ELEMENT_ID not in (select ID from DIAGRAM)", none);
        // Only missing owners count; links to missing targets stay.
        count += update("delete from MODEL_LINK where ELEMENT_ID not in (select ID from MODEL_ELEMENT)", none);
        // Relations with a missing parent stay.
        count += update("delete from MODEL_RELATION where CHILD_ID not in (select ID from MODEL_ELEMENT)", none);
        count += update("delete from MODEL_COLLECTION where ELEMENT_ID not in (select ID from MODEL_ELEMENT)"
            + " or TARGET_ID not in (select ID from MODEL_ELEMENT)", none);
        // Shapes with no element id stay, since null never matches not in.
        count += update("delete from DIAGRAM_ELEMENT where MODEL_ELEMENT_ID not in (select ID from MODEL_ELEMENT)", none);
        // The sum counts a failed statement as zero.
        frame.showGarbageOut(result(Collections.singletonList("Removed " + count + " rows that no element holds.")));
        // Views reset even when nothing was removed.
        frame.resetViews(false);
    }

    /**
     * The rows of each table and the elements of each type.
     */
    public void countElements() {
        if (project == null) {
            return;
        }
        String[] tables = {"MODEL_ELEMENT", "MODEL_RELATION", "MODEL_PROPERTY", "MODEL_LINK", "DIAGRAM", "PROJECT_FILE", "DIAGRAM_ELEMENT",
            "MODEL_COLLECTION"};
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < tables.length; i++) {
            // Table names come from the fixed list above, since names cannot be bound as
            // parameters.
            text.append(tables[i] + ": " + ((String[]) query("select count(*) from " + tables[i], new String[0]).get(0))[0] + "\n");
        }
        text.append("\n");
        List lines = check("select MODEL_TYPE, count(*) from MODEL_ELEMENT group by MODEL_TYPE order by MODEL_TYPE", "{0}: {1}");
        for (int i = 0; i < lines.size(); i++) {
            text.append(lines.get(i) + "\n");
        }
        frame.getTextAreaByKey("Number of elements").setText(text.toString());
    }

    public void runRevision() {
        ProjectInfo info = project.getDatabase().readProjectInfo();
        frame.getTextAreaByKey("Revision").setText("Teamwork: " + (info.isTeamwork() ? "yes" : "no")
            + "\nProject version: " + info.getProjectVersion() + "\nRevision: " + info.getPatchNo()
            + "\nBuild: " + info.getBuild() + "\nHistory records: " + history().size() + "\n");
    }

    /**
     * Removes the history records of elements that are not stored.
     */
    public void runFixTeamwork() {
        // Only history properties go, and those of diagrams are kept.
        int count = update("delete from MODEL_PROPERTY where PROPERTY_CLASS = 'history'"
            + " and ELEMENT_ID not in (select ID from MODEL_ELEMENT) and ELEMENT_ID not in (select ID from DIAGRAM)", new String[0]);
        frame.getTextAreaByKey("Fix Teamwork Information").setText("Removed " + count + " history records of deleted elements.\n");
    }

    public void runHistory() {
        List lines = lines(history(), "{1} ({0}): {2}");
        frame.getTextAreaByKey("History").setText(lines.isEmpty() ? "No history records.\n" : String.join("\n", lines) + "\n");
    }

    private List history() {
        try {
            return project.getDatabase().getHistoryManager().getRecords();
        }
        catch (SQLException e) {
            // A failure reads as no records: zero in the revision text and "No history records."
            // in the history tab.
            Logger.logException(e);
            return new ArrayList();
        }
    }

    public ProjectContext getOwner() {
        return project;
    }

    public ContentNode[] getDiagrams() {
        return project.getDiagrams();
    }

    /**
     * The project's diagrams grouped by type, in the order the types first occur.
     */
    public Iterator getDiagramGroups() {
        // LinkedHashMap keeps first-occurrence order. Types A, B, A give group A with the first
        // and third diagram, then group B.
        Map groups = new LinkedHashMap();
        ContentNode[] diagrams = getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            List group = (List) groups.get(diagrams[i].getModelType());
            if (group == null) {
                group = new ArrayList();
                groups.put(diagrams[i].getModelType(), group);
            }
            group.add(diagrams[i]);
        }
        List result = new ArrayList();
        for (Iterator i = groups.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            List group = (List) entry.getValue();
            result.add(new DiagramGroup((String) entry.getKey(), (ContentNode[]) group.toArray(new ContentNode[group.size()])));
        }
        return result.iterator();
    }

    /**
     * The shape of the id in one of the project's diagrams, or null.
     */
    public Document2 findDocument(String id) {
        ContentNode[] diagrams = getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            // Diagrams are searched in order, and the first match wins.
            Document2 shape = diagrams[i].findShape(id);
            if (shape != null) {
                return shape;
            }
        }
        return null;
    }

    /**
     * The size the diagram (or the preview's region of it) takes at the scale; measured once an
     * export until finishExport.
     */
    public Dimension getDiagramSize(ContentNode diagram, int scale, DiagramPreview preview, boolean export) {
        // A preview's size is never cached and always comes from its current bounds.
        if (preview != null) {
            Rectangle bounds = preview.getBounds();
            // The scale multiplies the bounds, so 300×200 at scale 2 is 600×400.
            return new Dimension(bounds.width * scale, bounds.height * scale);
        }
        // The cache is read even when export is false, so a size stored during an export serves
        // every caller until finishExport.
        Dimension size = (Dimension) exportSizes.get(diagram);
        if (size == null) {
            size = diagram.getRenderer().getSize(diagram);
            if (export) {
                exportSizes.put(diagram, size);
            }
        }
        return new Dimension(size.width * scale, size.height * scale);
    }

    /**
     * The diagram (or its preview's region) drawn by the renderer stand-in; the options' clip is
     * set to the region drawn, and with a size limit the image is scaled to fit it, the scale
     * going to the options' origin.
     */
    public Image createImage(ExportOptions options) {
        ContentNode diagram = options.diagram;
        // The whole diagram's region starts at 0,0. A preview keeps its own x and y for the
        // translate below.
        Rectangle region = options.preview != null ? options.preview.getBounds()
                : new Rectangle(new Point(), getDiagramSize(diagram, 1, null, options.isExportMode()));
        double scale = 1;
        if (!options.autoSize && options.size != null) {
            // Only shrinks, never enlarges. A 2000×1000 region with a 500×500 limit gives
            // min(0.25, 0.5) = 0.25 and a 500×250 image.
            scale = Math.min(1, Math.min(options.size.width / (double) region.width, options.size.height / (double) region.height));
            if (options.origin != null) {
                options.origin.setLocation(scale, scale);
            }
        }
        // The clip gets the unscaled region.
        if (options.clip != null) {
            options.clip.setBounds(region);
        }
        // Rounded up, with at least one pixel, since BufferedImage rejects a zero width or height.
        int width = Math.max(1, (int) Math.ceil(region.width * scale));
        int height = Math.max(1, (int) Math.ceil(region.height * scale));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            // The background covers the whole image, before any scaling.
            if (options.includeBackground) {
                g.setColor(diagram.getBackground());
                g.fillRect(0, 0, width, height);
            }
            if (!options.backgroundOnly) {
                // Scale comes before translate, so the shift is in diagram units and the region's
                // top-left lands at 0,0 of the image.
                g.scale(scale, scale);
                g.translate(-region.x, -region.y);
                diagram.getRenderer().paint(g, diagram, null);
            }
        } finally {
            // Released even if the renderer throws.
            g.dispose();
        }
        return image;
    }

    /**
     * An image map export: each preview of the diagram drawn and handed to the options' image
     * listener, at the preview's place, linked by the preview's name.
     */
    public void export(ExportOptions options) {
        DiagramPreview[] previews = options.diagram.getPreviewModel().getPreviews();
        for (int i = 0; i < previews.length; i++) {
            // Only diagram, background and preview carry over. The size limit, clip and origin of
            // the given options are not applied to the previews.
            ExportOptions previewOptions = new ExportOptions();
            previewOptions.diagram = options.diagram;
            previewOptions.includeBackground = options.includeBackground;
            previewOptions.preview = previews[i];
            previewOptions.setExportMode(true);
            Image image = createImage(previewOptions);
            if (options.imageMapWriter != null) {
                // Each image is placed at the top-left of its preview's bounds.
                options.imageMapWriter.handleImage(new ImageEvent(image, previews[i].getBounds().getLocation(), previews[i],
                        previews[i].getName()));
            }
        }
    }

    /**
     * Ends the diagram's export: its size is measured afresh next time.
     */
    public void finishExport(ContentNode diagram) {
        // Call once the export is done; otherwise later calls keep the size measured at its start.
        exportSizes.remove(diagram);
    }

    /**
     * The project's diagram of the name, or null.
     */
    public ContentNode findDiagram(String name) {
        ContentNode[] diagrams = getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            // The first diagram of the name wins, and a diagram with a null name never matches.
            if (name.equals(diagrams[i].getName())) {
                return diagrams[i];
            }
        }
        return null;
    }
}
