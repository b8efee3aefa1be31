/*
 * Builds, on each call, a declarative description of a tabbed class-specification dialog: a
 * SpecDialog holding a fixed sequence of PropertyPage objects, each holding items that name a
 * model property, the editor class to use for it (as a plain string), a label, a mnemonic, a width
 * hint and GridBagConstraints placement. buildSpec is the only method and the class keeps no
 * fields, so every call returns a new, independent tree that a caller may change without affecting
 * later calls. Data flows one way: each item is fully configured, then added to its page or nested
 * group page, each group is added to its parent page, each page is added to the dialog, and the
 * dialog is returned. Placement follows GridBagConstraints conventions: gridy is the row and gridx
 * the column, text rows mostly span six columns, and checkbox rows put one-column items side by
 * side.
 */
package app.ui;

import java.awt.GridBagConstraints;

/**
 * <p>Provides specification for Model</p>
 */
public class ModelSpecProvider implements SpecProvider {

    /**
     * Everything is built in straight-line code with no branches, loops or fields, so each call
     * produces an equal but separate tree of 23 top-level pages, added to the dialog in the order
     * written here. Each page follows the same pattern. The page is created and given its id,
     * title and expansion flag. Each item is then created, configured, given its
     * GridBagConstraints and added to the page, and only then is the page added to the dialog.
     * Reordering the addPage calls reorders the pages; changing a gridy moves an item to another
     * row.
     */
    public SpecDialog buildSpec() {
// The root is created before any page so that every later addPage call has a target. Its id,
// "ModelPane", differs from every page id below, several of which repeat.
SpecDialog dialog = new SpecDialog();
dialog.setName(null);
dialog.setId("ModelPane");
// The dialog title is fixed text, and the tree label set below is a separate string, so changing
// one leaves the other as it is.
dialog.setTitle("Class Specification");
// The dialog size is given as plain ints, 500 by 600. Item widths further down are passed as
// strings such as "80" or "140", so the two kinds of width setter take different types.
dialog.setWidth(500);
dialog.setHeight(600);
dialog.setTreeLabel("Class");
/******************************************************************************
* General Page
******************************************************************************/
PropertyPage generalPage = new PropertyPage();
// The General page gathers the class's core fields. Name, label, description, width and
// constraints are passed null explicitly instead of being left at whatever PropertyPage starts
// with. The same nine setter calls recur for every top-level page below, so a new page copied from
// this one gets the same shape.
generalPage.setName(null);
generalPage.setId("ClassGeneralPage");
generalPage.setLabel(null);
generalPage.setDescription(null);
// Every page in this method, whether top-level or a nested group, is given index 0, so the index
// does not tell pages apart. The only ordering this method imposes is the sequence of its addPage
// and addItem calls.
generalPage.setIndex(0);
generalPage.setWidth(null);
generalPage.setConstraints(null);
generalPage.setTitle("General");
// Only two top-level pages pass true here: ORM Class Detail and Project Management. This page, all
// the other top-level pages and all four nested groups pass false.
generalPage.setExpanded(false);
// Each item pairs a property name with the editor class that handles it. The class is given as a
// plain string, so a misspelt class name still compiles here. Text-field labels end in a colon and
// a space, while the checkbox rows below use bare labels such as "Abstract".
PropertyItem generalpageItem0 = new PropertyItem();
generalpageItem0.setName("name");
generalpageItem0.setEditorClass("ClassNameEditor");
generalpageItem0.setLabel("Name: ");
generalpageItem0.setDescription(null);
// Every PropertyItem, SelectionPropertyItem and RelationshipEditor in this method receives index
// -1, while pages receive 0. The value never varies from item to item.
generalpageItem0.setIndex(-1);
// The mnemonic is a char here. The boolean-and-string rows on the EJB page instead pass theirs as
// a one-letter String through putProperty.
generalpageItem0.setMnemonic('n');
// Width is a String: "80" for the four single-line General rows, and null for documentation,
// voices and the five checkboxes. Null leaves those rows without an explicit width hint.
generalpageItem0.setWidth("80");
{
// Each item's constraints live in their own brace block, so the local GridBagConstraints variable
// goes out of scope right after it is handed to the item. The item keeps the reference; the block
// only stops later code from reaching that object by name.
GridBagConstraints generalpageItem0Constraints = new GridBagConstraints();
// Anchor 21 is the value of GridBagConstraints.LINE_START and fill 1 is BOTH. Under GridBagLayout
// this field therefore sits at the leading edge of its cell and stretches in both directions to
// fill the space the cell is given.
generalpageItem0Constraints.anchor = 21;
generalpageItem0Constraints.fill = 1;
generalpageItem0Constraints.gridheight = 1;
// A gridwidth of 6 makes this row span six columns. The checkbox row at gridy 6 puts five
// one-column items at gridx 0 to 4, so each text row covers that whole width plus one more column.
generalpageItem0Constraints.gridwidth = 6;
generalpageItem0Constraints.gridx = 0;
// gridy counts rows from 0 down the page: name 0, ID 1, parent 2, visibility 3, documentation 4,
// voices 5, and the five checkboxes together on 6. A row inserted in the middle needs every later
// gridy raised by one, or two items will claim the same cell.
generalpageItem0Constraints.gridy = 0;
generalpageItem0Constraints.ipadx = 0;
generalpageItem0Constraints.ipady = 0;
// weightx 0.1 lets this row take part in sharing extra width when the page is wider than needed.
// The checkbox items below use 0.0 with fill NONE and keep their preferred size. Every text row
// uses the same 0.1, so none of them is favoured over another.
generalpageItem0Constraints.weightx = 0.1;
// weighty 0.0 keeps this row at its preferred height. On the General page only the documentation
// row uses 0.1, so under GridBagLayout that row absorbs all extra vertical space when the page is
// taller than its content.
generalpageItem0Constraints.weighty = 0.0;
// The item is fully configured before addItem is called on it. setConstraints receives the object
// built in this block, not a copy made here.
generalpageItem0.setConstraints(generalpageItem0Constraints);
}
// Items are appended to the page in the order of these calls, but under GridBagLayout the row
// comes from gridy. On this page the addItem order and the row order happen to agree; neither is
// derived from the other.
generalPage.addItem(generalpageItem0);
PropertyItem generalpageItem1 = new PropertyItem();
// The ID row binds userID through its own editor class. It has the same width, span and weights as
// the name row and differs only in gridy 1 and mnemonic 'u'.
generalpageItem1.setName("userID");
generalpageItem1.setEditorClass("ModelUserIDPropertyEditor");
generalpageItem1.setLabel("ID: ");
generalpageItem1.setDescription(null);
generalpageItem1.setIndex(-1);
generalpageItem1.setMnemonic('u');
generalpageItem1.setWidth("80");
{
GridBagConstraints generalpageItem1Constraints = new GridBagConstraints();
generalpageItem1Constraints.anchor = 21;
generalpageItem1Constraints.fill = 1;
generalpageItem1Constraints.gridheight = 1;
generalpageItem1Constraints.gridwidth = 6;
generalpageItem1Constraints.gridx = 0;
generalpageItem1Constraints.gridy = 1;
generalpageItem1Constraints.ipadx = 0;
generalpageItem1Constraints.ipady = 0;
generalpageItem1Constraints.weightx = 0.1;
generalpageItem1Constraints.weighty = 0.0;
generalpageItem1.setConstraints(generalpageItem1Constraints);
}
generalPage.addItem(generalpageItem1);
PropertyItem generalpageItem2 = new PropertyItem();
generalpageItem2.setName("");
// The parent row uses a display editor and keeps the text-row layout at gridy 2, with mnemonic
// 'p'.
generalpageItem2.setEditorClass("ParentDisplayEditor");
generalpageItem2.setLabel("Parent: ");
generalpageItem2.setDescription(null);
generalpageItem2.setIndex(-1);
generalpageItem2.setMnemonic('p');
generalpageItem2.setWidth("80");
{
GridBagConstraints generalpageItem2Constraints = new GridBagConstraints();
generalpageItem2Constraints.anchor = 21;
generalpageItem2Constraints.fill = 1;
generalpageItem2Constraints.gridheight = 1;
generalpageItem2Constraints.gridwidth = 6;
generalpageItem2Constraints.gridx = 0;
generalpageItem2Constraints.gridy = 2;
generalpageItem2Constraints.ipadx = 0;
generalpageItem2Constraints.ipady = 0;
generalpageItem2Constraints.weightx = 0.1;
generalpageItem2Constraints.weighty = 0.0;
generalpageItem2.setConstraints(generalpageItem2Constraints);
}
generalPage.addItem(generalpageItem2);
PropertyItem generalpageItem3 = new PropertyItem();
// Visibility sits at gridy 3 with a width hint of "80". It is the last fixed-height text row
// before the documentation row, which is allowed to grow.
generalpageItem3.setName("visibility");
generalpageItem3.setEditorClass("VisibilityPropertyEditor");
generalpageItem3.setLabel("Visibility: ");
generalpageItem3.setDescription(null);
generalpageItem3.setIndex(-1);
generalpageItem3.setMnemonic('v');
generalpageItem3.setWidth("80");
{
GridBagConstraints generalpageItem3Constraints = new GridBagConstraints();
generalpageItem3Constraints.anchor = 21;
generalpageItem3Constraints.fill = 1;
generalpageItem3Constraints.gridheight = 1;
generalpageItem3Constraints.gridwidth = 6;
generalpageItem3Constraints.gridx = 0;
generalpageItem3Constraints.gridy = 3;
generalpageItem3Constraints.ipadx = 0;
generalpageItem3Constraints.ipady = 0;
generalpageItem3Constraints.weightx = 0.1;
generalpageItem3Constraints.weighty = 0.0;
generalpageItem3.setConstraints(generalpageItem3Constraints);
}
generalPage.addItem(generalpageItem3);
PropertyItem generalpageItem4 = new PropertyItem();
// The documentation row differs from the text rows above in two ways: its width is null instead of
// "80", and its weighty below is 0.1. That makes it the one row on this page that stretches
// vertically.
generalpageItem4.setName("documentation");
generalpageItem4.setEditorClass("ModelDocumentationEditor");
generalpageItem4.setLabel("Documentation: ");
generalpageItem4.setDescription(null);
generalpageItem4.setIndex(-1);
generalpageItem4.setMnemonic('d');
generalpageItem4.setWidth(null);
{
GridBagConstraints generalpageItem4Constraints = new GridBagConstraints();
generalpageItem4Constraints.anchor = 21;
generalpageItem4Constraints.fill = 1;
generalpageItem4Constraints.gridheight = 1;
generalpageItem4Constraints.gridwidth = 6;
generalpageItem4Constraints.gridx = 0;
generalpageItem4Constraints.gridy = 4;
generalpageItem4Constraints.ipadx = 0;
generalpageItem4Constraints.ipady = 0;
generalpageItem4Constraints.weightx = 0.1;
// Worked case: if the General page has 120 spare pixels of height, GridBagLayout divides them by
// row weight. The documentation row holds the only non-zero weighty, 0.1, so it receives all 120
// and every other row stays at its preferred height.
generalpageItem4Constraints.weighty = 0.1;
generalpageItem4.setConstraints(generalpageItem4Constraints);
}
generalPage.addItem(generalpageItem4);
PropertyItem generalpageItem5 = new PropertyItem();
// Voices returns to weighty 0.0 at gridy 5, so it stays at its preferred height directly below the
// growing documentation row.
generalpageItem5.setName("voices");
generalpageItem5.setEditorClass("ModelVoicesEditor");
generalpageItem5.setLabel("Voices: ");
generalpageItem5.setDescription(null);
generalpageItem5.setIndex(-1);
generalpageItem5.setMnemonic('v');
generalpageItem5.setWidth(null);
{
GridBagConstraints generalpageItem5Constraints = new GridBagConstraints();
generalpageItem5Constraints.anchor = 21;
generalpageItem5Constraints.fill = 1;
generalpageItem5Constraints.gridheight = 1;
generalpageItem5Constraints.gridwidth = 6;
generalpageItem5Constraints.gridx = 0;
generalpageItem5Constraints.gridy = 5;
generalpageItem5Constraints.ipadx = 0;
generalpageItem5Constraints.ipady = 0;
generalpageItem5Constraints.weightx = 0.1;
generalpageItem5Constraints.weighty = 0.0;
generalpageItem5.setConstraints(generalpageItem5Constraints);
}
generalPage.addItem(generalpageItem5);
PropertyItem generalpageItem6 = new PropertyItem();
// Abstract is the first of five BooleanPropertyEditor checkboxes that share row 6. Each binds the
// boolean named by setName and carries a bare label without the trailing colon used by the text
// fields.
generalpageItem6.setName("abstract");
generalpageItem6.setEditorClass("BooleanPropertyEditor");
generalpageItem6.setLabel("Abstract");
generalpageItem6.setDescription(null);
generalpageItem6.setIndex(-1);
generalpageItem6.setMnemonic('a');
generalpageItem6.setWidth(null);
{
GridBagConstraints generalpageItem6Constraints = new GridBagConstraints();
generalpageItem6Constraints.anchor = 21;
// Fill 0 is GridBagConstraints.NONE, and gridwidth 1 confines the checkbox to a single column. It
// therefore keeps its preferred size instead of spanning the row as the text fields do.
generalpageItem6Constraints.fill = 0;
generalpageItem6Constraints.gridheight = 1;
generalpageItem6Constraints.gridwidth = 1;
generalpageItem6Constraints.gridx = 0;
generalpageItem6Constraints.gridy = 6;
generalpageItem6Constraints.ipadx = 0;
generalpageItem6Constraints.ipady = 0;
// weightx 0.0 on all five checkboxes means none of them asks for extra width of its own.
generalpageItem6Constraints.weightx = 0.0;
generalpageItem6Constraints.weighty = 0.0;
generalpageItem6.setConstraints(generalpageItem6Constraints);
}
generalPage.addItem(generalpageItem6);
PropertyItem generalpageItem7 = new PropertyItem();
generalpageItem7.setName("leaf");
generalpageItem7.setEditorClass("BooleanPropertyEditor");
generalpageItem7.setLabel("Leaf");
generalpageItem7.setDescription(null);
generalpageItem7.setIndex(-1);
generalpageItem7.setMnemonic('l');
generalpageItem7.setWidth(null);
{
GridBagConstraints generalpageItem7Constraints = new GridBagConstraints();
generalpageItem7Constraints.anchor = 21;
generalpageItem7Constraints.fill = 0;
generalpageItem7Constraints.gridheight = 1;
generalpageItem7Constraints.gridwidth = 1;
// gridx 1 places Leaf in the column right after Abstract on the same gridy 6. The sequence runs
// Abstract 0, Leaf 1, Root 2, Active 3, Business model 4, so a sixth checkbox would go at gridx 5,
// the last column that the text rows span.
generalpageItem7Constraints.gridx = 1;
generalpageItem7Constraints.gridy = 6;
generalpageItem7Constraints.ipadx = 0;
generalpageItem7Constraints.ipady = 0;
generalpageItem7Constraints.weightx = 0.0;
generalpageItem7Constraints.weighty = 0.0;
generalpageItem7.setConstraints(generalpageItem7Constraints);
}
generalPage.addItem(generalpageItem7);
PropertyItem generalpageItem8 = new PropertyItem();
generalpageItem8.setName("root");
generalpageItem8.setEditorClass("BooleanPropertyEditor");
generalpageItem8.setLabel("Root");
generalpageItem8.setDescription(null);
generalpageItem8.setIndex(-1);
// Root uses 't' and Active below uses 'e'. Both letters come from inside their labels rather than
// being the first letter.
generalpageItem8.setMnemonic('t');
generalpageItem8.setWidth(null);
{
GridBagConstraints generalpageItem8Constraints = new GridBagConstraints();
generalpageItem8Constraints.anchor = 21;
generalpageItem8Constraints.fill = 0;
generalpageItem8Constraints.gridheight = 1;
generalpageItem8Constraints.gridwidth = 1;
generalpageItem8Constraints.gridx = 2;
generalpageItem8Constraints.gridy = 6;
generalpageItem8Constraints.ipadx = 0;
generalpageItem8Constraints.ipady = 0;
generalpageItem8Constraints.weightx = 0.0;
generalpageItem8Constraints.weighty = 0.0;
generalpageItem8.setConstraints(generalpageItem8Constraints);
}
generalPage.addItem(generalpageItem8);
PropertyItem generalpageItem9 = new PropertyItem();
generalpageItem9.setName("active");
generalpageItem9.setEditorClass("BooleanPropertyEditor");
generalpageItem9.setLabel("Active");
generalpageItem9.setDescription(null);
generalpageItem9.setIndex(-1);
generalpageItem9.setMnemonic('e');
generalpageItem9.setWidth(null);
{
GridBagConstraints generalpageItem9Constraints = new GridBagConstraints();
generalpageItem9Constraints.anchor = 21;
generalpageItem9Constraints.fill = 0;
generalpageItem9Constraints.gridheight = 1;
generalpageItem9Constraints.gridwidth = 1;
generalpageItem9Constraints.gridx = 3;
generalpageItem9Constraints.gridy = 6;
generalpageItem9Constraints.ipadx = 0;
generalpageItem9Constraints.ipady = 0;
generalpageItem9Constraints.weightx = 0.0;
generalpageItem9Constraints.weighty = 0.0;
generalpageItem9.setConstraints(generalpageItem9Constraints);
}
generalPage.addItem(generalpageItem9);
PropertyItem generalpageItem10 = new PropertyItem();
// Business model is the last checkbox, at gridx 4. Its setName string is camel case while its
// label is two words, so the two strings are independent and either can change alone.
generalpageItem10.setName("businessModel");
generalpageItem10.setEditorClass("BooleanPropertyEditor");
generalpageItem10.setLabel("Business model");
generalpageItem10.setDescription(null);
generalpageItem10.setIndex(-1);
generalpageItem10.setMnemonic('b');
generalpageItem10.setWidth(null);
{
GridBagConstraints generalpageItem10Constraints = new GridBagConstraints();
generalpageItem10Constraints.anchor = 21;
generalpageItem10Constraints.fill = 0;
generalpageItem10Constraints.gridheight = 1;
generalpageItem10Constraints.gridwidth = 1;
generalpageItem10Constraints.gridx = 4;
generalpageItem10Constraints.gridy = 6;
generalpageItem10Constraints.ipadx = 0;
generalpageItem10Constraints.ipady = 0;
generalpageItem10Constraints.weightx = 0.0;
generalpageItem10Constraints.weighty = 0.0;
generalpageItem10.setConstraints(generalpageItem10Constraints);
}
generalPage.addItem(generalpageItem10);
// General is added first, so it is the first of the 23 pages in the dialog's list. Nothing below
// touches generalPage again, so all of its items have to be added before this point.
dialog.addPage(generalPage);
/******************************************************************************
* Attributes Page
******************************************************************************/
PropertyPage attributesPage = new PropertyPage();
// Attributes holds one item and has that editor as its only content. All of its page-level
// settings besides id, title and flags are null.
attributesPage.setName(null);
attributesPage.setId("AttributesPage");
attributesPage.setLabel(null);
attributesPage.setDescription(null);
attributesPage.setIndex(0);
attributesPage.setWidth(null);
attributesPage.setConstraints(null);
attributesPage.setTitle("Attributes");
attributesPage.setExpanded(false);
PropertyItem attributespageItem0 = new PropertyItem();
// The item binds attribute through a generalizable-element attribute editor. It has a null label
// and no mnemonic call, unlike the General rows.
attributespageItem0.setName("attribute");
attributespageItem0.setEditorClass("GeneralizableElementAttributeEditor");
attributespageItem0.setLabel(null);
attributespageItem0.setDescription(null);
attributespageItem0.setIndex(-1);
attributespageItem0.setWidth(null);
{
GridBagConstraints attributespageItem0Constraints = new GridBagConstraints();
// With fill BOTH and both weights at 0.1, this lone item is the only weighted component on the
// page. Under GridBagLayout it therefore receives all spare width and height and covers the page.
attributespageItem0Constraints.anchor = 21;
attributespageItem0Constraints.fill = 1;
attributespageItem0Constraints.gridheight = 1;
attributespageItem0Constraints.gridwidth = 1;
attributespageItem0Constraints.gridx = 0;
attributespageItem0Constraints.gridy = 0;
attributespageItem0Constraints.ipadx = 0;
attributespageItem0Constraints.ipady = 0;
attributespageItem0Constraints.weightx = 0.1;
attributespageItem0Constraints.weighty = 0.1;
attributespageItem0.setConstraints(attributespageItem0Constraints);
}
attributesPage.addItem(attributespageItem0);
dialog.addPage(attributesPage);
/******************************************************************************
* Operations Page
******************************************************************************/
PropertyPage operationsPage = new PropertyPage();
operationsPage.setName(null);
operationsPage.setId("OperationsPage");
operationsPage.setLabel(null);
operationsPage.setDescription(null);
operationsPage.setIndex(0);
operationsPage.setWidth(null);
operationsPage.setConstraints(null);
operationsPage.setTitle("Operations");
operationsPage.setExpanded(false);
PropertyItem operationspageItem0 = new PropertyItem();
// The operations editor has a null name, so this item names no property. The attributes item
// above, by contrast, passes "attribute".
operationspageItem0.setName(null);
operationspageItem0.setEditorClass("GeneralizableElementOperationEditor");
operationspageItem0.setLabel(null);
operationspageItem0.setDescription(null);
operationspageItem0.setIndex(-1);
operationspageItem0.setWidth(null);
{
GridBagConstraints operationspageItem0Constraints = new GridBagConstraints();
operationspageItem0Constraints.anchor = 21;
operationspageItem0Constraints.fill = 1;
operationspageItem0Constraints.gridheight = 1;
operationspageItem0Constraints.gridwidth = 1;
operationspageItem0Constraints.gridx = 0;
operationspageItem0Constraints.gridy = 0;
operationspageItem0Constraints.ipadx = 0;
operationspageItem0Constraints.ipady = 0;
operationspageItem0Constraints.weightx = 0.1;
operationspageItem0Constraints.weighty = 0.1;
operationspageItem0.setConstraints(operationspageItem0Constraints);
}
operationsPage.addItem(operationspageItem0);
dialog.addPage(operationsPage);
/******************************************************************************
* Relations Page
******************************************************************************/
PropertyPage relationsPage = new PropertyPage();
relationsPage.setName(null);
// The id "ModelPage" is shared by six top-level pages here: Relations, Chart Relations, Template
// Parameters, Constraints, Project Management and Comments. Within this dialog the id alone cannot
// single out this page; only the titles differ.
relationsPage.setId("ModelPage");
relationsPage.setLabel(null);
relationsPage.setDescription(null);
relationsPage.setIndex(0);
relationsPage.setWidth(null);
relationsPage.setConstraints(null);
relationsPage.setTitle("Relations");
relationsPage.setExpanded(false);
// Relations uses RelationshipEditor instead of PropertyItem. It takes the same setters as the
// plain items and goes to the same addItem, and it also accepts the addable, removable, filter and
// column settings below.
RelationshipEditor relationspageItem0 = new RelationshipEditor();
relationspageItem0.setName(null);
relationspageItem0.setEditorClass("ModelElementRelationshipEditor");
relationspageItem0.setLabel(null);
relationspageItem0.setDescription(null);
relationspageItem0.setIndex(-1);
relationspageItem0.setWidth(null);
{
GridBagConstraints relationspageItem0Constraints = new GridBagConstraints();
relationspageItem0Constraints.anchor = 21;
relationspageItem0Constraints.fill = 1;
relationspageItem0Constraints.gridheight = 1;
relationspageItem0Constraints.gridwidth = 1;
relationspageItem0Constraints.gridx = 0;
relationspageItem0Constraints.gridy = 0;
relationspageItem0Constraints.ipadx = 0;
relationspageItem0Constraints.ipady = 0;
relationspageItem0Constraints.weightx = 0.1;
relationspageItem0Constraints.weighty = 0.1;
relationspageItem0.setConstraints(relationspageItem0Constraints);
}
// Both the addable and removable flags are set false for this relations editor. The filter array
// is zero-length rather than null, so anything that loops over it finds nothing to apply and needs
// no null check.
relationspageItem0.setAddable(false);
relationspageItem0.setRemovable(false);
relationspageItem0.setFilters(new String[]{});
/* columns */
ColumnList relationspageItem0Columns = new ArrayColumnList();
relationspageItem0Columns.add(new Column("name", "Name"));
relationspageItem0Columns.add(new Column("modelType", "Type"));
relationspageItem0Columns.add(new Column("from", "Begins"));
relationspageItem0Columns.add(new Column("to", "Ends"));
// setColumns is called only after all four columns are in the list, so the editor receives the
// complete list.
relationspageItem0.setColumns(relationspageItem0Columns);
relationsPage.addItem(relationspageItem0);
// Relations goes in as the fourth page, after General, Attributes and Operations.
dialog.addPage(relationsPage);
/******************************************************************************
* Chart Relations Page
******************************************************************************/
PropertyPage chartrelationsPage = new PropertyPage();
chartrelationsPage.setName(null);
chartrelationsPage.setId("ModelPage");
chartrelationsPage.setLabel(null);
chartrelationsPage.setDescription(null);
chartrelationsPage.setIndex(0);
chartrelationsPage.setWidth(null);
chartrelationsPage.setConstraints(null);
// Chart Relations repeats the Relations setup with a different editor class and shares its
// "ModelPage" id.
chartrelationsPage.setTitle("Chart Relations");
chartrelationsPage.setExpanded(false);
RelationshipEditor chartrelationspageItem0 = new RelationshipEditor();
chartrelationspageItem0.setName(null);
chartrelationspageItem0.setEditorClass("ModelElementChartRelationshipEditor");
chartrelationspageItem0.setLabel(null);
chartrelationspageItem0.setDescription(null);
chartrelationspageItem0.setIndex(-1);
chartrelationspageItem0.setWidth(null);
{
GridBagConstraints chartrelationspageItem0Constraints = new GridBagConstraints();
chartrelationspageItem0Constraints.anchor = 21;
chartrelationspageItem0Constraints.fill = 1;
chartrelationspageItem0Constraints.gridheight = 1;
chartrelationspageItem0Constraints.gridwidth = 1;
chartrelationspageItem0Constraints.gridx = 0;
chartrelationspageItem0Constraints.gridy = 0;
chartrelationspageItem0Constraints.ipadx = 0;
chartrelationspageItem0Constraints.ipady = 0;
chartrelationspageItem0Constraints.weightx = 0.1;
chartrelationspageItem0Constraints.weighty = 0.1;
chartrelationspageItem0.setConstraints(chartrelationspageItem0Constraints);
}
// The same two false flags and the empty filter array are applied here as on the Relations editor.
chartrelationspageItem0.setAddable(false);
chartrelationspageItem0.setRemovable(false);
chartrelationspageItem0.setFilters(new String[]{});
/* columns */
ColumnList chartrelationspageItem0Columns = new ArrayColumnList();
chartrelationspageItem0Columns.add(new Column("code", "Code"));
chartrelationspageItem0Columns.add(new Column("from", "Begins"));
chartrelationspageItem0Columns.add(new Column("to", "Ends"));
chartrelationspageItem0.setColumns(chartrelationspageItem0Columns);
chartrelationsPage.addItem(chartrelationspageItem0);
dialog.addPage(chartrelationsPage);
/******************************************************************************
* Template Parameters Page
******************************************************************************/
PropertyPage templateparametersPage = new PropertyPage();
templateparametersPage.setName(null);
templateparametersPage.setId("ModelPage");
templateparametersPage.setLabel(null);
templateparametersPage.setDescription(null);
templateparametersPage.setIndex(0);
templateparametersPage.setWidth(null);
templateparametersPage.setConstraints(null);
// Template Parameters holds a single editor at gridy 1, and no item uses row 0. GridBagLayout
// gives a row with no components no height, so the editor still starts at the top of the page.
templateparametersPage.setTitle("Template Parameters");
templateparametersPage.setExpanded(false);
PropertyItem templateparametersItem0 = new PropertyItem();
templateparametersItem0.setName(null);
templateparametersItem0.setEditorClass("TemplateParameterEditor");
templateparametersItem0.setLabel(null);
// This item and the ORM Qualifiers editor are the only items here with a non-null description.
// Both have a null label, so the description is the only text set on them.
templateparametersItem0.setDescription("Template Parameters");
templateparametersItem0.setIndex(-1);
templateparametersItem0.setWidth(null);
{
GridBagConstraints templateparametersItem0Constraints = new GridBagConstraints();
templateparametersItem0Constraints.anchor = 21;
templateparametersItem0Constraints.fill = 1;
templateparametersItem0Constraints.gridheight = 1;
templateparametersItem0Constraints.gridwidth = 1;
templateparametersItem0Constraints.gridx = 0;
templateparametersItem0Constraints.gridy = 1;
templateparametersItem0Constraints.ipadx = 0;
templateparametersItem0Constraints.ipady = 0;
templateparametersItem0Constraints.weightx = 0.1;
templateparametersItem0Constraints.weighty = 0.1;
templateparametersItem0.setConstraints(templateparametersItem0Constraints);
}
templateparametersPage.addItem(templateparametersItem0);
dialog.addPage(templateparametersPage);
/******************************************************************************
* Class Code Details Page
******************************************************************************/
PropertyPage ClassCodeDetailPage = new PropertyPage();
// Class Code Details is added with no items at all. This method gives it only an id, a title and a
// position in the page list. The same holds for Java Annotations, XML Schema, Stereotypes, Tagged
// Values, Diagrams, Traceability and References.
ClassCodeDetailPage.setName(null);
ClassCodeDetailPage.setId("ClassCodeDetailPage");
ClassCodeDetailPage.setLabel(null);
ClassCodeDetailPage.setDescription(null);
ClassCodeDetailPage.setIndex(0);
ClassCodeDetailPage.setWidth(null);
ClassCodeDetailPage.setConstraints(null);
ClassCodeDetailPage.setTitle("Class Code Details");
ClassCodeDetailPage.setExpanded(false);
dialog.addPage(ClassCodeDetailPage);
/******************************************************************************
* EJB Bean Page
******************************************************************************/
PropertyPage EJBClassCodeDetailPage = new PropertyPage();
// The EJB page carries two extra string entries through putProperty. The ORM Class and ORM
// Parameterized Type pages use the same two keys with "ORMClassDetail" and "ormDetail", so if the
// keys are read by name they must stay spelled identically on every page.
EJBClassCodeDetailPage.setName(null);
EJBClassCodeDetailPage.setId("EJBClassPage");
EJBClassCodeDetailPage.putProperty("propertyElementModelType" , "EJBClassCodeDetail");
EJBClassCodeDetailPage.putProperty("propertyName" , "ejbCodeDetail");
EJBClassCodeDetailPage.setLabel(null);
EJBClassCodeDetailPage.setDescription(null);
EJBClassCodeDetailPage.setIndex(0);
EJBClassCodeDetailPage.setWidth(null);
EJBClassCodeDetailPage.setConstraints(null);
// Title and id differ here, "EJB Class Code Details" versus "EJBClassPage", and the variable is
// named after neither. Search for the page by its id or title string.
EJBClassCodeDetailPage.setTitle("EJB Class Code Details");
EJBClassCodeDetailPage.setExpanded(false);
PropertyItem EJBClassCodeDetailPageItem0 = new PropertyItem();
// Bean name is a single-line string field with a "140" width hint, wider than the "80" used on
// General. This page's rows run from gridy 0 to 15 in one six-column layout.
EJBClassCodeDetailPageItem0.setName("beanName");
EJBClassCodeDetailPageItem0.setEditorClass("StringPropertyEditor");
EJBClassCodeDetailPageItem0.setLabel("Bean name: ");
EJBClassCodeDetailPageItem0.setDescription(null);
EJBClassCodeDetailPageItem0.setIndex(-1);
EJBClassCodeDetailPageItem0.setMnemonic('b');
EJBClassCodeDetailPageItem0.setWidth("140");
{
GridBagConstraints EJBClassCodeDetailPageItem0Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem0Constraints.anchor = 21;
EJBClassCodeDetailPageItem0Constraints.fill = 1;
EJBClassCodeDetailPageItem0Constraints.gridheight = 1;
EJBClassCodeDetailPageItem0Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem0Constraints.gridx = 0;
EJBClassCodeDetailPageItem0Constraints.gridy = 0;
EJBClassCodeDetailPageItem0Constraints.ipadx = 0;
EJBClassCodeDetailPageItem0Constraints.ipady = 0;
EJBClassCodeDetailPageItem0Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem0Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem0.setConstraints(EJBClassCodeDetailPageItem0Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem0);
PropertyItem EJBClassCodeDetailPageItem1 = new PropertyItem();
// The hasRemote row uses BooleanStringPropertyEditor, which is set up through putProperty keys
// instead of setLabel and setMnemonic, so its label and width are null. The checkbox caption,
// mnemonic and width, and the paired text field's name, caption and width, all come from the seven
// entries below.
EJBClassCodeDetailPageItem1.setName("hasRemote");
EJBClassCodeDetailPageItem1.setEditorClass("BooleanStringPropertyEditor");
// All values are strings, including the mnemonic "m" and the widths "50" and "140".
// booleanPropName repeats the item's own name, hasRemote, while stringPropName names the companion
// property remoteName.
EJBClassCodeDetailPageItem1.putProperty("booleanPropMnemonic" , "m");
EJBClassCodeDetailPageItem1.putProperty("stringPropWidth" , "50");
EJBClassCodeDetailPageItem1.putProperty("stringPropName" , "remoteName");
EJBClassCodeDetailPageItem1.putProperty("booleanPropCaption" , "Has remote");
EJBClassCodeDetailPageItem1.putProperty("booleanPropName" , "hasRemote");
EJBClassCodeDetailPageItem1.putProperty("stringPropCaption" , "Name: ");
EJBClassCodeDetailPageItem1.putProperty("booleanPropWidth" , "140");
EJBClassCodeDetailPageItem1.setLabel(null);
EJBClassCodeDetailPageItem1.setDescription(null);
EJBClassCodeDetailPageItem1.setIndex(-1);
EJBClassCodeDetailPageItem1.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem1Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem1Constraints.anchor = 21;
EJBClassCodeDetailPageItem1Constraints.fill = 1;
EJBClassCodeDetailPageItem1Constraints.gridheight = 1;
EJBClassCodeDetailPageItem1Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem1Constraints.gridx = 0;
EJBClassCodeDetailPageItem1Constraints.gridy = 1;
EJBClassCodeDetailPageItem1Constraints.ipadx = 0;
EJBClassCodeDetailPageItem1Constraints.ipady = 0;
EJBClassCodeDetailPageItem1Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem1Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem1.setConstraints(EJBClassCodeDetailPageItem1Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem1);
PropertyItem EJBClassCodeDetailPageItem2 = new PropertyItem();
// hasLocal follows the same seven-key pattern with mnemonic "l" and companion property localName.
// Only the mnemonic, the caption and the two property names change from the row above.
EJBClassCodeDetailPageItem2.setName("hasLocal");
EJBClassCodeDetailPageItem2.setEditorClass("BooleanStringPropertyEditor");
EJBClassCodeDetailPageItem2.putProperty("booleanPropMnemonic" , "l");
EJBClassCodeDetailPageItem2.putProperty("stringPropWidth" , "50");
EJBClassCodeDetailPageItem2.putProperty("stringPropName" , "localName");
EJBClassCodeDetailPageItem2.putProperty("booleanPropCaption" , "Has local");
EJBClassCodeDetailPageItem2.putProperty("booleanPropName" , "hasLocal");
EJBClassCodeDetailPageItem2.putProperty("stringPropCaption" , "Name: ");
EJBClassCodeDetailPageItem2.putProperty("booleanPropWidth" , "140");
EJBClassCodeDetailPageItem2.setLabel(null);
EJBClassCodeDetailPageItem2.setDescription(null);
EJBClassCodeDetailPageItem2.setIndex(-1);
EJBClassCodeDetailPageItem2.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem2Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem2Constraints.anchor = 21;
EJBClassCodeDetailPageItem2Constraints.fill = 1;
EJBClassCodeDetailPageItem2Constraints.gridheight = 1;
EJBClassCodeDetailPageItem2Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem2Constraints.gridx = 0;
EJBClassCodeDetailPageItem2Constraints.gridy = 2;
EJBClassCodeDetailPageItem2Constraints.ipadx = 0;
EJBClassCodeDetailPageItem2Constraints.ipady = 0;
EJBClassCodeDetailPageItem2Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem2Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem2.setConstraints(EJBClassCodeDetailPageItem2Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem2);
PropertyItem EJBClassCodeDetailPageItem3 = new PropertyItem();
// hasHome uses mnemonic "e", taken from inside the word, and pairs with homeName at gridy 3.
EJBClassCodeDetailPageItem3.setName("hasHome");
EJBClassCodeDetailPageItem3.setEditorClass("BooleanStringPropertyEditor");
EJBClassCodeDetailPageItem3.putProperty("booleanPropMnemonic" , "e");
EJBClassCodeDetailPageItem3.putProperty("stringPropWidth" , "50");
EJBClassCodeDetailPageItem3.putProperty("stringPropName" , "homeName");
EJBClassCodeDetailPageItem3.putProperty("booleanPropCaption" , "Has home");
EJBClassCodeDetailPageItem3.putProperty("booleanPropName" , "hasHome");
EJBClassCodeDetailPageItem3.putProperty("stringPropCaption" , "Name: ");
EJBClassCodeDetailPageItem3.putProperty("booleanPropWidth" , "140");
EJBClassCodeDetailPageItem3.setLabel(null);
EJBClassCodeDetailPageItem3.setDescription(null);
EJBClassCodeDetailPageItem3.setIndex(-1);
EJBClassCodeDetailPageItem3.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem3Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem3Constraints.anchor = 21;
EJBClassCodeDetailPageItem3Constraints.fill = 1;
EJBClassCodeDetailPageItem3Constraints.gridheight = 1;
EJBClassCodeDetailPageItem3Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem3Constraints.gridx = 0;
EJBClassCodeDetailPageItem3Constraints.gridy = 3;
EJBClassCodeDetailPageItem3Constraints.ipadx = 0;
EJBClassCodeDetailPageItem3Constraints.ipady = 0;
EJBClassCodeDetailPageItem3Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem3Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem3.setConstraints(EJBClassCodeDetailPageItem3Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem3);
PropertyItem EJBClassCodeDetailPageItem4 = new PropertyItem();
// hasLocalHome puts six entries, one fewer than the three rows above. It has no
// booleanPropMnemonic key, so this spec supplies no mnemonic for its checkbox.
EJBClassCodeDetailPageItem4.setName("hasLocalHome");
EJBClassCodeDetailPageItem4.setEditorClass("BooleanStringPropertyEditor");
EJBClassCodeDetailPageItem4.putProperty("stringPropWidth" , "50");
EJBClassCodeDetailPageItem4.putProperty("stringPropName" , "localHomeName");
EJBClassCodeDetailPageItem4.putProperty("booleanPropCaption" , "Has local home");
EJBClassCodeDetailPageItem4.putProperty("booleanPropName" , "hasLocalHome");
EJBClassCodeDetailPageItem4.putProperty("stringPropCaption" , "Name: ");
EJBClassCodeDetailPageItem4.putProperty("booleanPropWidth" , "140");
EJBClassCodeDetailPageItem4.setLabel(null);
EJBClassCodeDetailPageItem4.setDescription(null);
EJBClassCodeDetailPageItem4.setIndex(-1);
EJBClassCodeDetailPageItem4.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem4Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem4Constraints.anchor = 21;
EJBClassCodeDetailPageItem4Constraints.fill = 1;
EJBClassCodeDetailPageItem4Constraints.gridheight = 1;
EJBClassCodeDetailPageItem4Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem4Constraints.gridx = 0;
EJBClassCodeDetailPageItem4Constraints.gridy = 4;
EJBClassCodeDetailPageItem4Constraints.ipadx = 0;
EJBClassCodeDetailPageItem4Constraints.ipady = 0;
EJBClassCodeDetailPageItem4Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem4Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem4.setConstraints(EJBClassCodeDetailPageItem4Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem4);
// The simple primary key row is a plain PropertyItem declared under the
// ejbMessageBeanPropertyItem5 variable, but it lives on the EJB class page. It uses
// EJBClassPrimaryKeyEditor with the same seven key names as the boolean-and-string rows, pairing
// simplePrimaryKey with primaryKeyName.
PropertyItem ejbMessageBeanPropertyItem5 = new PropertyItem();
ejbMessageBeanPropertyItem5.setName("simplePrimaryKey");
ejbMessageBeanPropertyItem5.setEditorClass("EJBClassPrimaryKeyEditor");
ejbMessageBeanPropertyItem5.putProperty("booleanPropMnemonic" , "p");
ejbMessageBeanPropertyItem5.putProperty("stringPropWidth" , "50");
ejbMessageBeanPropertyItem5.putProperty("stringPropName" , "primaryKeyName");
ejbMessageBeanPropertyItem5.putProperty("booleanPropCaption" , "Simple primary key");
ejbMessageBeanPropertyItem5.putProperty("booleanPropName" , "simplePrimaryKey");
ejbMessageBeanPropertyItem5.putProperty("stringPropCaption" , "Name: ");
ejbMessageBeanPropertyItem5.putProperty("booleanPropWidth" , "140");
ejbMessageBeanPropertyItem5.setLabel(null);
ejbMessageBeanPropertyItem5.setDescription(null);
ejbMessageBeanPropertyItem5.setIndex(-1);
ejbMessageBeanPropertyItem5.setWidth(null);
{
// The constraints variable carries the EJBClassCodeDetailPageItem5 name while the item is
// ejbMessageBeanPropertyItem5. The brace block keeps this pairing local, and the setConstraints
// call below is what links the two.
GridBagConstraints EJBClassCodeDetailPageItem5Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem5Constraints.anchor = 21;
EJBClassCodeDetailPageItem5Constraints.fill = 1;
EJBClassCodeDetailPageItem5Constraints.gridheight = 1;
EJBClassCodeDetailPageItem5Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem5Constraints.gridx = 0;
EJBClassCodeDetailPageItem5Constraints.gridy = 5;
EJBClassCodeDetailPageItem5Constraints.ipadx = 0;
EJBClassCodeDetailPageItem5Constraints.ipady = 0;
EJBClassCodeDetailPageItem5Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem5Constraints.weighty = 0.0;
ejbMessageBeanPropertyItem5.setConstraints(EJBClassCodeDetailPageItem5Constraints);
}
EJBClassCodeDetailPage.addItem(ejbMessageBeanPropertyItem5);
PropertyItem EJBClassCodeDetailPageItem6 = new PropertyItem();
// Abstract schema name, JNDI name and JNDI local name are three plain string rows at gridy 6, 7
// and 8, each with a "140" width hint.
EJBClassCodeDetailPageItem6.setName("abstractSchemaName");
EJBClassCodeDetailPageItem6.setEditorClass("StringPropertyEditor");
EJBClassCodeDetailPageItem6.setLabel("Abstract schema name: ");
EJBClassCodeDetailPageItem6.setDescription(null);
EJBClassCodeDetailPageItem6.setIndex(-1);
EJBClassCodeDetailPageItem6.setMnemonic('a');
EJBClassCodeDetailPageItem6.setWidth("140");
{
GridBagConstraints EJBClassCodeDetailPageItem6Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem6Constraints.anchor = 21;
EJBClassCodeDetailPageItem6Constraints.fill = 1;
EJBClassCodeDetailPageItem6Constraints.gridheight = 1;
EJBClassCodeDetailPageItem6Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem6Constraints.gridx = 0;
EJBClassCodeDetailPageItem6Constraints.gridy = 6;
EJBClassCodeDetailPageItem6Constraints.ipadx = 0;
EJBClassCodeDetailPageItem6Constraints.ipady = 0;
EJBClassCodeDetailPageItem6Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem6Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem6.setConstraints(EJBClassCodeDetailPageItem6Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem6);
PropertyItem EJBClassCodeDetailPageItem7 = new PropertyItem();
EJBClassCodeDetailPageItem7.setName("jndiName");
EJBClassCodeDetailPageItem7.setEditorClass("StringPropertyEditor");
EJBClassCodeDetailPageItem7.setLabel("JNDI name: ");
EJBClassCodeDetailPageItem7.setDescription(null);
EJBClassCodeDetailPageItem7.setIndex(-1);
EJBClassCodeDetailPageItem7.setMnemonic('j');
EJBClassCodeDetailPageItem7.setWidth("140");
{
GridBagConstraints EJBClassCodeDetailPageItem7Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem7Constraints.anchor = 21;
EJBClassCodeDetailPageItem7Constraints.fill = 1;
EJBClassCodeDetailPageItem7Constraints.gridheight = 1;
EJBClassCodeDetailPageItem7Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem7Constraints.gridx = 0;
EJBClassCodeDetailPageItem7Constraints.gridy = 7;
EJBClassCodeDetailPageItem7Constraints.ipadx = 0;
EJBClassCodeDetailPageItem7Constraints.ipady = 0;
EJBClassCodeDetailPageItem7Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem7Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem7.setConstraints(EJBClassCodeDetailPageItem7Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem7);
PropertyItem EJBClassCodeDetailPageItem8 = new PropertyItem();
EJBClassCodeDetailPageItem8.setName("jndiLocalName");
EJBClassCodeDetailPageItem8.setEditorClass("StringPropertyEditor");
EJBClassCodeDetailPageItem8.setLabel("JNDI local name: ");
EJBClassCodeDetailPageItem8.setDescription(null);
EJBClassCodeDetailPageItem8.setIndex(-1);
// JNDI local name is the only StringPropertyEditor row on this page without a setMnemonic call.
EJBClassCodeDetailPageItem8.setWidth("140");
{
GridBagConstraints EJBClassCodeDetailPageItem8Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem8Constraints.anchor = 21;
EJBClassCodeDetailPageItem8Constraints.fill = 1;
EJBClassCodeDetailPageItem8Constraints.gridheight = 1;
EJBClassCodeDetailPageItem8Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem8Constraints.gridx = 0;
EJBClassCodeDetailPageItem8Constraints.gridy = 8;
EJBClassCodeDetailPageItem8Constraints.ipadx = 0;
EJBClassCodeDetailPageItem8Constraints.ipady = 0;
EJBClassCodeDetailPageItem8Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem8Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem8.setConstraints(EJBClassCodeDetailPageItem8Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem8);
// Session type is a SelectionPropertyItem, an item type that also accepts addOption. Its options
// are added after the constraints are set and before the item goes to the page, so the item is
// complete when addItem runs.
SelectionPropertyItem EJBClassCodeDetailPageItem9a = new SelectionPropertyItem();
EJBClassCodeDetailPageItem9a.setName("sessionType");
EJBClassCodeDetailPageItem9a.setEditorClass("IntSelectionPropertyEditor");
EJBClassCodeDetailPageItem9a.setLabel("Session type: ");
EJBClassCodeDetailPageItem9a.setDescription(null);
EJBClassCodeDetailPageItem9a.setIndex(-1);
EJBClassCodeDetailPageItem9a.setMnemonic('s');
EJBClassCodeDetailPageItem9a.setWidth("140");
{
GridBagConstraints EJBClassCodeDetailPageItem9Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem9Constraints.anchor = 21;
EJBClassCodeDetailPageItem9Constraints.fill = 1;
EJBClassCodeDetailPageItem9Constraints.gridheight = 1;
EJBClassCodeDetailPageItem9Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem9Constraints.gridx = 0;
EJBClassCodeDetailPageItem9Constraints.gridy = 9;
EJBClassCodeDetailPageItem9Constraints.ipadx = 0;
EJBClassCodeDetailPageItem9Constraints.ipady = 0;
EJBClassCodeDetailPageItem9Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem9Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem9a.setConstraints(EJBClassCodeDetailPageItem9Constraints);
}
// Each ChoiceOption pairs a label with an int, numbered from 0 in the order added: Stateless 0,
// Stateful 1. The numbers are literal, so a new option inserted between them needs its own number
// and leaves the others unchanged.
EJBClassCodeDetailPageItem9a.addOption(new ChoiceOption("Stateless", 0));
EJBClassCodeDetailPageItem9a.addOption(new ChoiceOption("Stateful", 1));
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem9a);
SelectionPropertyItem EJBClassCodeDetailPageItem10 = new SelectionPropertyItem();
EJBClassCodeDetailPageItem10.setName("transactionType");
EJBClassCodeDetailPageItem10.setEditorClass("IntSelectionPropertyEditor");
EJBClassCodeDetailPageItem10.setLabel("Transaction type: ");
EJBClassCodeDetailPageItem10.setDescription(null);
EJBClassCodeDetailPageItem10.setIndex(-1);
EJBClassCodeDetailPageItem10.setMnemonic('a');
EJBClassCodeDetailPageItem10.setWidth("140");
{
GridBagConstraints EJBClassCodeDetailPageItem10Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem10Constraints.anchor = 21;
EJBClassCodeDetailPageItem10Constraints.fill = 1;
EJBClassCodeDetailPageItem10Constraints.gridheight = 1;
EJBClassCodeDetailPageItem10Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem10Constraints.gridx = 0;
EJBClassCodeDetailPageItem10Constraints.gridy = 10;
EJBClassCodeDetailPageItem10Constraints.ipadx = 0;
EJBClassCodeDetailPageItem10Constraints.ipady = 0;
EJBClassCodeDetailPageItem10Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem10Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem10.setConstraints(EJBClassCodeDetailPageItem10Constraints);
}
// Transaction type offers Container as 0 and Bean as 1, the same zero-based, two-option pattern as
// session type.
EJBClassCodeDetailPageItem10.addOption(new ChoiceOption("Container", 0));
EJBClassCodeDetailPageItem10.addOption(new ChoiceOption("Bean", 1));
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem10);
SelectionPropertyItem EJBClassCodeDetailPageItem11 = new SelectionPropertyItem();
EJBClassCodeDetailPageItem11.setName("acknowledgeMode");
EJBClassCodeDetailPageItem11.setEditorClass("IntSelectionPropertyEditor");
EJBClassCodeDetailPageItem11.setLabel("Acknowledge mode: ");
EJBClassCodeDetailPageItem11.setDescription(null);
EJBClassCodeDetailPageItem11.setIndex(-1);
EJBClassCodeDetailPageItem11.setMnemonic('k');
EJBClassCodeDetailPageItem11.setWidth("140");
{
GridBagConstraints EJBClassCodeDetailPageItem11Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem11Constraints.anchor = 21;
EJBClassCodeDetailPageItem11Constraints.fill = 1;
EJBClassCodeDetailPageItem11Constraints.gridheight = 1;
EJBClassCodeDetailPageItem11Constraints.gridwidth = 6;
EJBClassCodeDetailPageItem11Constraints.gridx = 0;
EJBClassCodeDetailPageItem11Constraints.gridy = 11;
EJBClassCodeDetailPageItem11Constraints.ipadx = 0;
EJBClassCodeDetailPageItem11Constraints.ipady = 0;
EJBClassCodeDetailPageItem11Constraints.weightx = 0.1;
EJBClassCodeDetailPageItem11Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem11.setConstraints(EJBClassCodeDetailPageItem11Constraints);
}
// Acknowledge mode has three options, 0 to 2, with "<Unspecified>" at 0 ahead of the two named
// modes.
EJBClassCodeDetailPageItem11.addOption(new ChoiceOption("<Unspecified>", 0));
EJBClassCodeDetailPageItem11.addOption(new ChoiceOption("Auto-acknowledge", 1));
EJBClassCodeDetailPageItem11.addOption(new ChoiceOption("Dups-ok-acknowledge", 2));
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem11);
PropertyItem ejbMessageBeanPropertyItem12 = new PropertyItem();
// Display name is another single-line field, at gridy 12. Like the primary key row, it is declared
// under an ejbMessageBeanPropertyItem variable name.
ejbMessageBeanPropertyItem12.setName("displayName");
ejbMessageBeanPropertyItem12.setEditorClass("StringPropertyEditor");
ejbMessageBeanPropertyItem12.setLabel("Display name: ");
ejbMessageBeanPropertyItem12.setDescription(null);
ejbMessageBeanPropertyItem12.setIndex(-1);
ejbMessageBeanPropertyItem12.setMnemonic('d');
ejbMessageBeanPropertyItem12.setWidth("140");
{
GridBagConstraints ejbMessageBeanPropertyItem12Constraints = new GridBagConstraints();
ejbMessageBeanPropertyItem12Constraints.anchor = 21;
ejbMessageBeanPropertyItem12Constraints.fill = 1;
ejbMessageBeanPropertyItem12Constraints.gridheight = 1;
ejbMessageBeanPropertyItem12Constraints.gridwidth = 6;
ejbMessageBeanPropertyItem12Constraints.gridx = 0;
ejbMessageBeanPropertyItem12Constraints.gridy = 12;
ejbMessageBeanPropertyItem12Constraints.ipadx = 0;
ejbMessageBeanPropertyItem12Constraints.ipady = 0;
ejbMessageBeanPropertyItem12Constraints.weightx = 0.1;
ejbMessageBeanPropertyItem12Constraints.weighty = 0.0;
ejbMessageBeanPropertyItem12.setConstraints(ejbMessageBeanPropertyItem12Constraints);
}
EJBClassCodeDetailPage.addItem(ejbMessageBeanPropertyItem12);
PropertyItem ejbMessageBeanPropertyItem13 = new PropertyItem();
ejbMessageBeanPropertyItem13.setName("description");
// Description uses MultilineStringPropertyEditor with a null width. Its weighty below is 0.1, the
// only non-zero weighty on this page, so any extra height on the EJB page goes to this row.
ejbMessageBeanPropertyItem13.setEditorClass("MultilineStringPropertyEditor");
ejbMessageBeanPropertyItem13.setLabel("Description: ");
ejbMessageBeanPropertyItem13.setDescription(null);
ejbMessageBeanPropertyItem13.setIndex(-1);
ejbMessageBeanPropertyItem13.setMnemonic('t');
ejbMessageBeanPropertyItem13.setWidth(null);
{
GridBagConstraints ejbMessageBeanPropertyItem13Constraints = new GridBagConstraints();
ejbMessageBeanPropertyItem13Constraints.anchor = 21;
ejbMessageBeanPropertyItem13Constraints.fill = 1;
ejbMessageBeanPropertyItem13Constraints.gridheight = 1;
ejbMessageBeanPropertyItem13Constraints.gridwidth = 6;
ejbMessageBeanPropertyItem13Constraints.gridx = 0;
ejbMessageBeanPropertyItem13Constraints.gridy = 13;
ejbMessageBeanPropertyItem13Constraints.ipadx = 0;
ejbMessageBeanPropertyItem13Constraints.ipady = 0;
ejbMessageBeanPropertyItem13Constraints.weightx = 0.1;
ejbMessageBeanPropertyItem13Constraints.weighty = 0.1;
ejbMessageBeanPropertyItem13.setConstraints(ejbMessageBeanPropertyItem13Constraints);
}
EJBClassCodeDetailPage.addItem(ejbMessageBeanPropertyItem13);
PropertyItem EJBClassCodeDetailPageItem14 = new PropertyItem();
// The last four rows are plain checkboxes laid out two per row. synchronizeNames sits at gridx 0
// and reEntrant at gridx 1 on gridy 14; implSessionSyncIntf and implementsSerializable do the same
// on gridy 15. Each has fill NONE, gridwidth 1 and zero weights, like the General checkboxes.
EJBClassCodeDetailPageItem14.setName("synchronizeNames");
EJBClassCodeDetailPageItem14.setEditorClass("BooleanPropertyEditor");
EJBClassCodeDetailPageItem14.setLabel("Auto synchronize names");
EJBClassCodeDetailPageItem14.setDescription(null);
EJBClassCodeDetailPageItem14.setIndex(-1);
EJBClassCodeDetailPageItem14.setMnemonic('z');
EJBClassCodeDetailPageItem14.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem14Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem14Constraints.anchor = 21;
EJBClassCodeDetailPageItem14Constraints.fill = 0;
EJBClassCodeDetailPageItem14Constraints.gridheight = 1;
EJBClassCodeDetailPageItem14Constraints.gridwidth = 1;
EJBClassCodeDetailPageItem14Constraints.gridx = 0;
EJBClassCodeDetailPageItem14Constraints.gridy = 14;
EJBClassCodeDetailPageItem14Constraints.ipadx = 0;
EJBClassCodeDetailPageItem14Constraints.ipady = 0;
EJBClassCodeDetailPageItem14Constraints.weightx = 0.0;
EJBClassCodeDetailPageItem14Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem14.setConstraints(EJBClassCodeDetailPageItem14Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem14);
PropertyItem EJBClassCodeDetailPageItem15 = new PropertyItem();
EJBClassCodeDetailPageItem15.setName("reEntrant");
EJBClassCodeDetailPageItem15.setEditorClass("BooleanPropertyEditor");
EJBClassCodeDetailPageItem15.setLabel("Reentrant");
EJBClassCodeDetailPageItem15.setDescription(null);
EJBClassCodeDetailPageItem15.setIndex(-1);
EJBClassCodeDetailPageItem15.setMnemonic('n');
EJBClassCodeDetailPageItem15.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem15Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem15Constraints.anchor = 21;
EJBClassCodeDetailPageItem15Constraints.fill = 0;
EJBClassCodeDetailPageItem15Constraints.gridheight = 1;
EJBClassCodeDetailPageItem15Constraints.gridwidth = 1;
EJBClassCodeDetailPageItem15Constraints.gridx = 1;
EJBClassCodeDetailPageItem15Constraints.gridy = 14;
EJBClassCodeDetailPageItem15Constraints.ipadx = 0;
EJBClassCodeDetailPageItem15Constraints.ipady = 0;
EJBClassCodeDetailPageItem15Constraints.weightx = 0.0;
EJBClassCodeDetailPageItem15Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem15.setConstraints(EJBClassCodeDetailPageItem15Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem15);
PropertyItem EJBClassCodeDetailPageItem16 = new PropertyItem();
EJBClassCodeDetailPageItem16.setName("implSessionSyncIntf");
EJBClassCodeDetailPageItem16.setEditorClass("BooleanPropertyEditor");
EJBClassCodeDetailPageItem16.setLabel("Implement SessionSynchronization interface");
EJBClassCodeDetailPageItem16.setDescription(null);
EJBClassCodeDetailPageItem16.setIndex(-1);
EJBClassCodeDetailPageItem16.setMnemonic('i');
EJBClassCodeDetailPageItem16.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem16Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem16Constraints.anchor = 21;
EJBClassCodeDetailPageItem16Constraints.fill = 0;
EJBClassCodeDetailPageItem16Constraints.gridheight = 1;
EJBClassCodeDetailPageItem16Constraints.gridwidth = 1;
EJBClassCodeDetailPageItem16Constraints.gridx = 0;
EJBClassCodeDetailPageItem16Constraints.gridy = 15;
EJBClassCodeDetailPageItem16Constraints.ipadx = 0;
EJBClassCodeDetailPageItem16Constraints.ipady = 0;
EJBClassCodeDetailPageItem16Constraints.weightx = 0.0;
EJBClassCodeDetailPageItem16Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem16.setConstraints(EJBClassCodeDetailPageItem16Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem16);
PropertyItem EJBClassCodeDetailPageItem17 = new PropertyItem();
EJBClassCodeDetailPageItem17.setName("implementsSerializable");
EJBClassCodeDetailPageItem17.setEditorClass("BooleanPropertyEditor");
EJBClassCodeDetailPageItem17.setLabel("Implement java.io.serializable");
EJBClassCodeDetailPageItem17.setDescription(null);
EJBClassCodeDetailPageItem17.setIndex(-1);
EJBClassCodeDetailPageItem17.setMnemonic('j');
EJBClassCodeDetailPageItem17.setWidth(null);
{
GridBagConstraints EJBClassCodeDetailPageItem17Constraints = new GridBagConstraints();
EJBClassCodeDetailPageItem17Constraints.anchor = 21;
EJBClassCodeDetailPageItem17Constraints.fill = 0;
EJBClassCodeDetailPageItem17Constraints.gridheight = 1;
EJBClassCodeDetailPageItem17Constraints.gridwidth = 1;
EJBClassCodeDetailPageItem17Constraints.gridx = 1;
EJBClassCodeDetailPageItem17Constraints.gridy = 15;
EJBClassCodeDetailPageItem17Constraints.ipadx = 0;
EJBClassCodeDetailPageItem17Constraints.ipady = 0;
EJBClassCodeDetailPageItem17Constraints.weightx = 0.0;
EJBClassCodeDetailPageItem17Constraints.weighty = 0.0;
EJBClassCodeDetailPageItem17.setConstraints(EJBClassCodeDetailPageItem17Constraints);
}
EJBClassCodeDetailPage.addItem(EJBClassCodeDetailPageItem17);
// The EJB page is added only after all eighteen of its items are in place.
dialog.addPage(EJBClassCodeDetailPage);
/******************************************************************************
* ORM Class Page
******************************************************************************/
PropertyPage ORMClassPage = new PropertyPage();
// ORM Class Detail carries the propertyElementModelType and propertyName pair with ORMClassDetail
// and ormDetail. It is one of the two top-level pages whose expanded flag is true.
ORMClassPage.setName(null);
ORMClassPage.setId("ORMClassPage");
ORMClassPage.putProperty("propertyElementModelType" , "ORMClassDetail");
ORMClassPage.putProperty("propertyName" , "ormDetail");
ORMClassPage.setLabel(null);
ORMClassPage.setDescription(null);
ORMClassPage.setIndex(0);
ORMClassPage.setWidth(null);
ORMClassPage.setConstraints(null);
ORMClassPage.setTitle("ORM Class Detail");
ORMClassPage.setExpanded(true);
// Inheritance strategy is a SelectionPropertyItem, but it uses ORMInheritanceStrategyEditor rather
// than IntSelectionPropertyEditor. Its options still follow the label-and-int form, 0 to 2.
SelectionPropertyItem ORMClassPageItem0 = new SelectionPropertyItem();
ORMClassPageItem0.setName("inheritanceStrategy");
ORMClassPageItem0.setEditorClass("ORMInheritanceStrategyEditor");
ORMClassPageItem0.setLabel("Inheritance strategy: ");
ORMClassPageItem0.setDescription(null);
ORMClassPageItem0.setIndex(-1);
ORMClassPageItem0.setMnemonic('s');
ORMClassPageItem0.setWidth("120");
{
GridBagConstraints ORMClassPageItem0Constraints = new GridBagConstraints();
ORMClassPageItem0Constraints.anchor = 21;
ORMClassPageItem0Constraints.fill = 1;
ORMClassPageItem0Constraints.gridheight = 1;
ORMClassPageItem0Constraints.gridwidth = 6;
ORMClassPageItem0Constraints.gridx = 0;
ORMClassPageItem0Constraints.gridy = 0;
ORMClassPageItem0Constraints.ipadx = 0;
ORMClassPageItem0Constraints.ipady = 0;
ORMClassPageItem0Constraints.weightx = 0.1;
ORMClassPageItem0Constraints.weighty = 0.0;
ORMClassPageItem0.setConstraints(ORMClassPageItem0Constraints);
}
ORMClassPageItem0.addOption(new ChoiceOption("Table per class hierarchy", 0));
ORMClassPageItem0.addOption(new ChoiceOption("Table per subclass", 1));
ORMClassPageItem0.addOption(new ChoiceOption("Table per concrete class", 2));
ORMClassPage.addItem(ORMClassPageItem0);
PropertyItem ORMClassPageItem1 = new PropertyItem();
// Discriminator value is a plain string row at gridy 1 with this page's "120" width hint, between
// the two selection rows.
ORMClassPageItem1.setName("discriminatorValue");
ORMClassPageItem1.setEditorClass("StringPropertyEditor");
ORMClassPageItem1.setLabel("Discriminator value: ");
ORMClassPageItem1.setDescription(null);
ORMClassPageItem1.setIndex(-1);
ORMClassPageItem1.setMnemonic('v');
ORMClassPageItem1.setWidth("120");
{
GridBagConstraints ORMClassPageItem1Constraints = new GridBagConstraints();
ORMClassPageItem1Constraints.anchor = 21;
ORMClassPageItem1Constraints.fill = 1;
ORMClassPageItem1Constraints.gridheight = 1;
ORMClassPageItem1Constraints.gridwidth = 6;
ORMClassPageItem1Constraints.gridx = 0;
ORMClassPageItem1Constraints.gridy = 1;
ORMClassPageItem1Constraints.ipadx = 0;
ORMClassPageItem1Constraints.ipady = 0;
ORMClassPageItem1Constraints.weightx = 0.1;
ORMClassPageItem1Constraints.weighty = 0.0;
ORMClassPageItem1.setConstraints(ORMClassPageItem1Constraints);
}
ORMClassPage.addItem(ORMClassPageItem1);
SelectionPropertyItem ORMClassPageItem2 = new SelectionPropertyItem();
ORMClassPageItem2.setName("cache");
ORMClassPageItem2.setEditorClass("IntSelectionPropertyEditor");
ORMClassPageItem2.setLabel("Cache: ");
ORMClassPageItem2.setDescription(null);
ORMClassPageItem2.setIndex(-1);
ORMClassPageItem2.setMnemonic('a');
ORMClassPageItem2.setWidth("120");
{
GridBagConstraints ORMClassPageItem2Constraints = new GridBagConstraints();
ORMClassPageItem2Constraints.anchor = 21;
ORMClassPageItem2Constraints.fill = 1;
ORMClassPageItem2Constraints.gridheight = 1;
ORMClassPageItem2Constraints.gridwidth = 6;
ORMClassPageItem2Constraints.gridx = 0;
ORMClassPageItem2Constraints.gridy = 2;
ORMClassPageItem2Constraints.ipadx = 0;
ORMClassPageItem2Constraints.ipady = 0;
ORMClassPageItem2Constraints.weightx = 0.1;
ORMClassPageItem2Constraints.weighty = 0.0;
ORMClassPageItem2.setConstraints(ORMClassPageItem2Constraints);
}
// The cache choice lists five options numbered 0 to 4, with Disable first. Their order in these
// calls matches their numbers, and no option here carries a value outside 0 to 4.
ORMClassPageItem2.addOption(new ChoiceOption("Disable", 0));
ORMClassPageItem2.addOption(new ChoiceOption("Transactional", 1));
ORMClassPageItem2.addOption(new ChoiceOption("Read-Write", 2));
ORMClassPageItem2.addOption(new ChoiceOption("Non-Strict Read-Write", 3));
ORMClassPageItem2.addOption(new ChoiceOption("Read-Only", 4));
ORMClassPage.addItem(ORMClassPageItem2);
// A PropertyPage is used here as an item of another page. It gets its own id, "ComponentGroup",
// the label "Custom SQL" and its own constraints, and then holds three items of its own. The ORM
// Qualifiers, Named Queries and Process groups further down reuse the same id.
PropertyPage ORMClassPageItem3 = new PropertyPage();
ORMClassPageItem3.setName(null);
ORMClassPageItem3.setId("ComponentGroup");
ORMClassPageItem3.setLabel("Custom SQL");
ORMClassPageItem3.setDescription(null);
ORMClassPageItem3.setIndex(0);
ORMClassPageItem3.setWidth(null);
{
GridBagConstraints ORMClassPageItem3Constraints = new GridBagConstraints();
ORMClassPageItem3Constraints.anchor = 21;
ORMClassPageItem3Constraints.fill = 1;
ORMClassPageItem3Constraints.gridheight = 1;
ORMClassPageItem3Constraints.gridwidth = 6;
ORMClassPageItem3Constraints.gridx = 0;
// On the parent page the group occupies gridy 3 across six columns, between the cache row at 2 and
// the two checkboxes at 4. The whole SQL block therefore takes up one row of the ORM page.
ORMClassPageItem3Constraints.gridy = 3;
ORMClassPageItem3Constraints.ipadx = 0;
ORMClassPageItem3Constraints.ipady = 0;
ORMClassPageItem3Constraints.weightx = 0.1;
ORMClassPageItem3Constraints.weighty = 0.0;
ORMClassPageItem3.setConstraints(ORMClassPageItem3Constraints);
}
// The group's title is null and it is not expanded. Its caption comes from setLabel rather than
// setTitle, the reverse of the top-level pages, which set a title and leave the label null.
ORMClassPageItem3.setTitle(null);
ORMClassPageItem3.setExpanded(false);
PropertyItem ORMClassPageItem3Item0 = new PropertyItem();
// Insert, update and delete each bind an SQL property through GenerateSqlEditor. Their gridy
// numbering starts again from 0 because these rows belong to the group, not to the ORM page.
ORMClassPageItem3Item0.setName("insertSQL");
ORMClassPageItem3Item0.setEditorClass("GenerateSqlEditor");
ORMClassPageItem3Item0.setLabel("Insert: ");
ORMClassPageItem3Item0.setDescription(null);
ORMClassPageItem3Item0.setIndex(-1);
ORMClassPageItem3Item0.setMnemonic('i');
ORMClassPageItem3Item0.setWidth(null);
{
GridBagConstraints ORMClassPageItem3Item0Constraints = new GridBagConstraints();
// Anchor 10 is GridBagConstraints.CENTER and fill 2 is HORIZONTAL, so each SQL row stretches
// across its cell but not vertically. ipady 10 adds internal padding that makes the component
// taller than its minimum height. These three rows are the only ones in this method that use these
// values.
ORMClassPageItem3Item0Constraints.anchor = 10;
ORMClassPageItem3Item0Constraints.fill = 2;
ORMClassPageItem3Item0Constraints.gridheight = 1;
ORMClassPageItem3Item0Constraints.gridwidth = 1;
ORMClassPageItem3Item0Constraints.gridx = 0;
ORMClassPageItem3Item0Constraints.gridy = 0;
ORMClassPageItem3Item0Constraints.ipadx = 0;
ORMClassPageItem3Item0Constraints.ipady = 10;
ORMClassPageItem3Item0Constraints.weightx = 0.1;
ORMClassPageItem3Item0Constraints.weighty = 0.0;
ORMClassPageItem3Item0.setConstraints(ORMClassPageItem3Item0Constraints);
}
ORMClassPageItem3.addItem(ORMClassPageItem3Item0);
PropertyItem ORMClassPageItem3Item1 = new PropertyItem();
ORMClassPageItem3Item1.setName("updateSQL");
ORMClassPageItem3Item1.setEditorClass("GenerateSqlEditor");
ORMClassPageItem3Item1.setLabel("Update: ");
ORMClassPageItem3Item1.setDescription(null);
ORMClassPageItem3Item1.setIndex(-1);
ORMClassPageItem3Item1.setMnemonic('u');
ORMClassPageItem3Item1.setWidth(null);
{
GridBagConstraints ORMClassPageItem3Item1Constraints = new GridBagConstraints();
ORMClassPageItem3Item1Constraints.anchor = 10;
ORMClassPageItem3Item1Constraints.fill = 2;
ORMClassPageItem3Item1Constraints.gridheight = 1;
ORMClassPageItem3Item1Constraints.gridwidth = 1;
ORMClassPageItem3Item1Constraints.gridx = 0;
ORMClassPageItem3Item1Constraints.gridy = 1;
ORMClassPageItem3Item1Constraints.ipadx = 0;
ORMClassPageItem3Item1Constraints.ipady = 10;
ORMClassPageItem3Item1Constraints.weightx = 0.1;
ORMClassPageItem3Item1Constraints.weighty = 0.0;
ORMClassPageItem3Item1.setConstraints(ORMClassPageItem3Item1Constraints);
}
ORMClassPageItem3.addItem(ORMClassPageItem3Item1);
PropertyItem ORMClassPageItem3Item2 = new PropertyItem();
ORMClassPageItem3Item2.setName("deleteSQL");
ORMClassPageItem3Item2.setEditorClass("GenerateSqlEditor");
ORMClassPageItem3Item2.setLabel("Delete: ");
ORMClassPageItem3Item2.setDescription(null);
ORMClassPageItem3Item2.setIndex(-1);
ORMClassPageItem3Item2.setMnemonic('d');
ORMClassPageItem3Item2.setWidth(null);
{
GridBagConstraints ORMClassPageItem3Item2Constraints = new GridBagConstraints();
ORMClassPageItem3Item2Constraints.anchor = 10;
ORMClassPageItem3Item2Constraints.fill = 2;
ORMClassPageItem3Item2Constraints.gridheight = 1;
ORMClassPageItem3Item2Constraints.gridwidth = 1;
ORMClassPageItem3Item2Constraints.gridx = 0;
ORMClassPageItem3Item2Constraints.gridy = 2;
ORMClassPageItem3Item2Constraints.ipadx = 0;
ORMClassPageItem3Item2Constraints.ipady = 10;
ORMClassPageItem3Item2Constraints.weightx = 0.1;
ORMClassPageItem3Item2Constraints.weighty = 0.0;
ORMClassPageItem3Item2.setConstraints(ORMClassPageItem3Item2Constraints);
}
ORMClassPageItem3.addItem(ORMClassPageItem3Item2);
// The group is added to the ORM page only after its three SQL items have been added to the group.
ORMClassPage.addItem(ORMClassPageItem3);
PropertyItem ORMClassPageItem4 = new PropertyItem();
// Read only and lazy share gridy 4, at gridx 0 and 1, with the checkbox layout of fill NONE and
// zero weights. Lazy is bound to ORMClassLazyPropertyEditor rather than BooleanPropertyEditor,
// though it is laid out the same way.
ORMClassPageItem4.setName("readOnly");
ORMClassPageItem4.setEditorClass("BooleanPropertyEditor");
ORMClassPageItem4.setLabel("Read only");
ORMClassPageItem4.setDescription(null);
ORMClassPageItem4.setIndex(-1);
ORMClassPageItem4.setMnemonic('d');
ORMClassPageItem4.setWidth(null);
{
GridBagConstraints ORMClassPageItem4Constraints = new GridBagConstraints();
ORMClassPageItem4Constraints.anchor = 21;
ORMClassPageItem4Constraints.fill = 0;
ORMClassPageItem4Constraints.gridheight = 1;
ORMClassPageItem4Constraints.gridwidth = 1;
ORMClassPageItem4Constraints.gridx = 0;
ORMClassPageItem4Constraints.gridy = 4;
ORMClassPageItem4Constraints.ipadx = 0;
ORMClassPageItem4Constraints.ipady = 0;
ORMClassPageItem4Constraints.weightx = 0.0;
ORMClassPageItem4Constraints.weighty = 0.0;
ORMClassPageItem4.setConstraints(ORMClassPageItem4Constraints);
}
ORMClassPage.addItem(ORMClassPageItem4);
PropertyItem ORMClassPageItem5 = new PropertyItem();
ORMClassPageItem5.setName("lazy");
ORMClassPageItem5.setEditorClass("ORMClassLazyPropertyEditor");
ORMClassPageItem5.setLabel("Lazy");
ORMClassPageItem5.setDescription(null);
ORMClassPageItem5.setIndex(-1);
ORMClassPageItem5.setMnemonic('l');
ORMClassPageItem5.setWidth(null);
{
GridBagConstraints ORMClassPageItem5Constraints = new GridBagConstraints();
ORMClassPageItem5Constraints.anchor = 21;
ORMClassPageItem5Constraints.fill = 0;
ORMClassPageItem5Constraints.gridheight = 1;
ORMClassPageItem5Constraints.gridwidth = 1;
ORMClassPageItem5Constraints.gridx = 1;
ORMClassPageItem5Constraints.gridy = 4;
ORMClassPageItem5Constraints.ipadx = 0;
ORMClassPageItem5Constraints.ipady = 0;
ORMClassPageItem5Constraints.weightx = 0.0;
ORMClassPageItem5Constraints.weighty = 0.0;
ORMClassPageItem5.setConstraints(ORMClassPageItem5Constraints);
}
ORMClassPage.addItem(ORMClassPageItem5);
dialog.addPage(ORMClassPage);
/******************************************************************************
* ORM Parameterized Type Page
******************************************************************************/
PropertyPage ORMParameterizedTypePage = new PropertyPage();
ORMParameterizedTypePage.setName(null);
ORMParameterizedTypePage.setId("ORMParameterizedTypePage");
// ORM Parameterized Type repeats the ORM Class page's propertyElementModelType and propertyName
// values, so both pages name the same ormDetail property and ORMClassDetail type.
ORMParameterizedTypePage.putProperty("propertyElementModelType" , "ORMClassDetail");
ORMParameterizedTypePage.putProperty("propertyName" , "ormDetail");
ORMParameterizedTypePage.setLabel(null);
ORMParameterizedTypePage.setDescription(null);
ORMParameterizedTypePage.setIndex(0);
ORMParameterizedTypePage.setWidth(null);
ORMParameterizedTypePage.setConstraints(null);
ORMParameterizedTypePage.setTitle("ORM Parameterized Type");
ORMParameterizedTypePage.setExpanded(false);
PropertyItem ORMParameterizedTypePageItem0 = new PropertyItem();
// Base type is a string row at gridy 0 with zero vertical weight. The type definitions editor
// below, at gridy 1, has weighty 0.1 and fill BOTH, so it takes all the remaining height.
ORMParameterizedTypePageItem0.setName("hibBaseType");
ORMParameterizedTypePageItem0.setEditorClass("StringPropertyEditor");
ORMParameterizedTypePageItem0.setLabel("Base type: ");
ORMParameterizedTypePageItem0.setDescription(null);
ORMParameterizedTypePageItem0.setIndex(-1);
ORMParameterizedTypePageItem0.setMnemonic('b');
ORMParameterizedTypePageItem0.setWidth("120");
{
GridBagConstraints ORMParameterizedTypePageItem0Constraints = new GridBagConstraints();
ORMParameterizedTypePageItem0Constraints.anchor = 21;
ORMParameterizedTypePageItem0Constraints.fill = 1;
ORMParameterizedTypePageItem0Constraints.gridheight = 1;
ORMParameterizedTypePageItem0Constraints.gridwidth = 6;
ORMParameterizedTypePageItem0Constraints.gridx = 0;
ORMParameterizedTypePageItem0Constraints.gridy = 0;
ORMParameterizedTypePageItem0Constraints.ipadx = 0;
ORMParameterizedTypePageItem0Constraints.ipady = 0;
ORMParameterizedTypePageItem0Constraints.weightx = 0.1;
ORMParameterizedTypePageItem0Constraints.weighty = 0.0;
ORMParameterizedTypePageItem0.setConstraints(ORMParameterizedTypePageItem0Constraints);
}
ORMParameterizedTypePage.addItem(ORMParameterizedTypePageItem0);
PropertyItem ORMParameterizedTypePageItem1 = new PropertyItem();
ORMParameterizedTypePageItem1.setName("typeDefs");
ORMParameterizedTypePageItem1.setEditorClass("ORMTypeDefsEditor");
ORMParameterizedTypePageItem1.setLabel(null);
ORMParameterizedTypePageItem1.setDescription(null);
ORMParameterizedTypePageItem1.setIndex(-1);
ORMParameterizedTypePageItem1.setWidth(null);
{
GridBagConstraints ORMParameterizedTypePageItem1Constraints = new GridBagConstraints();
ORMParameterizedTypePageItem1Constraints.anchor = 21;
ORMParameterizedTypePageItem1Constraints.fill = 1;
ORMParameterizedTypePageItem1Constraints.gridheight = 1;
ORMParameterizedTypePageItem1Constraints.gridwidth = 1;
ORMParameterizedTypePageItem1Constraints.gridx = 0;
ORMParameterizedTypePageItem1Constraints.gridy = 1;
ORMParameterizedTypePageItem1Constraints.ipadx = 0;
ORMParameterizedTypePageItem1Constraints.ipady = 0;
ORMParameterizedTypePageItem1Constraints.weightx = 0.1;
ORMParameterizedTypePageItem1Constraints.weighty = 0.1;
ORMParameterizedTypePageItem1.setConstraints(ORMParameterizedTypePageItem1Constraints);
}
ORMParameterizedTypePage.addItem(ORMParameterizedTypePageItem1);
dialog.addPage(ORMParameterizedTypePage);
/******************************************************************************
* Java Annotations
******************************************************************************/
PropertyPage JavaClassAnnotationsPage = new PropertyPage();
JavaClassAnnotationsPage.setName(null);
JavaClassAnnotationsPage.setId("JavaClassAnnotationsPage");
JavaClassAnnotationsPage.setLabel(null);
JavaClassAnnotationsPage.setDescription(null);
JavaClassAnnotationsPage.setIndex(0);
JavaClassAnnotationsPage.setWidth(null);
JavaClassAnnotationsPage.setConstraints(null);
JavaClassAnnotationsPage.setTitle("Java Annotations");
JavaClassAnnotationsPage.setExpanded(false);
dialog.addPage(JavaClassAnnotationsPage);
/******************************************************************************
* Business Key Page
******************************************************************************/
PropertyPage ORMClassBusinessKeyPage = new PropertyPage();
// Business Key puts one checkbox, businessKeyMutable, at gridy 0 with zero weights, and below it
// the business key editor with fill BOTH and weights of 0.1. The checkbox stays at its preferred
// size and the editor fills the rest of the page.
ORMClassBusinessKeyPage.setName(null);
ORMClassBusinessKeyPage.setId("ORMClassBusinessKeyPage");
ORMClassBusinessKeyPage.setLabel(null);
ORMClassBusinessKeyPage.setDescription(null);
ORMClassBusinessKeyPage.setIndex(0);
ORMClassBusinessKeyPage.setWidth(null);
ORMClassBusinessKeyPage.setConstraints(null);
ORMClassBusinessKeyPage.setTitle("Business Key");
ORMClassBusinessKeyPage.setExpanded(false);
PropertyItem ORMClassBusinessKeyPageItem0 = new PropertyItem();
ORMClassBusinessKeyPageItem0.setName("businessKeyMutable");
ORMClassBusinessKeyPageItem0.setEditorClass("BooleanPropertyEditor");
ORMClassBusinessKeyPageItem0.setLabel("Mutable");
ORMClassBusinessKeyPageItem0.setDescription(null);
ORMClassBusinessKeyPageItem0.setIndex(-1);
ORMClassBusinessKeyPageItem0.setMnemonic('m');
ORMClassBusinessKeyPageItem0.setWidth(null);
{
GridBagConstraints ORMClassBusinessKeyPageItem0Constraints = new GridBagConstraints();
ORMClassBusinessKeyPageItem0Constraints.anchor = 21;
ORMClassBusinessKeyPageItem0Constraints.fill = 0;
ORMClassBusinessKeyPageItem0Constraints.gridheight = 1;
ORMClassBusinessKeyPageItem0Constraints.gridwidth = 1;
ORMClassBusinessKeyPageItem0Constraints.gridx = 0;
ORMClassBusinessKeyPageItem0Constraints.gridy = 0;
ORMClassBusinessKeyPageItem0Constraints.ipadx = 0;
ORMClassBusinessKeyPageItem0Constraints.ipady = 0;
ORMClassBusinessKeyPageItem0Constraints.weightx = 0.0;
ORMClassBusinessKeyPageItem0Constraints.weighty = 0.0;
ORMClassBusinessKeyPageItem0.setConstraints(ORMClassBusinessKeyPageItem0Constraints);
}
ORMClassBusinessKeyPage.addItem(ORMClassBusinessKeyPageItem0);
PropertyItem ORMClassBusinessKeyPageItem1 = new PropertyItem();
ORMClassBusinessKeyPageItem1.setName("businessKey");
ORMClassBusinessKeyPageItem1.setEditorClass("ORMClassBusinessKeyEditor");
ORMClassBusinessKeyPageItem1.setLabel(null);
ORMClassBusinessKeyPageItem1.setDescription(null);
ORMClassBusinessKeyPageItem1.setIndex(-1);
ORMClassBusinessKeyPageItem1.setWidth(null);
{
GridBagConstraints ORMClassBusinessKeyPageItem1Constraints = new GridBagConstraints();
ORMClassBusinessKeyPageItem1Constraints.anchor = 21;
ORMClassBusinessKeyPageItem1Constraints.fill = 1;
ORMClassBusinessKeyPageItem1Constraints.gridheight = 1;
ORMClassBusinessKeyPageItem1Constraints.gridwidth = 1;
ORMClassBusinessKeyPageItem1Constraints.gridx = 0;
ORMClassBusinessKeyPageItem1Constraints.gridy = 1;
ORMClassBusinessKeyPageItem1Constraints.ipadx = 0;
ORMClassBusinessKeyPageItem1Constraints.ipady = 0;
ORMClassBusinessKeyPageItem1Constraints.weightx = 0.1;
ORMClassBusinessKeyPageItem1Constraints.weighty = 0.1;
ORMClassBusinessKeyPageItem1.setConstraints(ORMClassBusinessKeyPageItem1Constraints);
}
ORMClassBusinessKeyPage.addItem(ORMClassBusinessKeyPageItem1);
dialog.addPage(ORMClassBusinessKeyPage);
/******************************************************************************
* XMLSchema Page
******************************************************************************/
PropertyPage XSClassPage = new PropertyPage();
XSClassPage.setName(null);
XSClassPage.setId("XSClassPage");
XSClassPage.setLabel(null);
XSClassPage.setDescription(null);
XSClassPage.setIndex(0);
XSClassPage.setWidth(null);
XSClassPage.setConstraints(null);
XSClassPage.setTitle("XML Schema");
XSClassPage.setExpanded(false);
dialog.addPage(XSClassPage);
/******************************************************************************
* ORM Query Page
******************************************************************************/
PropertyPage ORMQueryPage = new PropertyPage();
// ORM Query holds two nested groups, ORM Qualifiers at gridy 0 and Named Queries at gridy 1. Each
// has gridwidth 1, fill BOTH and weights of 0.1.
ORMQueryPage.setName(null);
ORMQueryPage.setId("ORMQueryPage");
ORMQueryPage.setLabel(null);
ORMQueryPage.setDescription(null);
ORMQueryPage.setIndex(0);
ORMQueryPage.setWidth(null);
ORMQueryPage.setConstraints(null);
ORMQueryPage.setTitle("ORM Query");
ORMQueryPage.setExpanded(false);
PropertyPage ORMQueryPageItem0 = new PropertyPage();
ORMQueryPageItem0.setName(null);
ORMQueryPageItem0.setId("ComponentGroup");
ORMQueryPageItem0.setLabel("ORM Qualifiers");
ORMQueryPageItem0.setDescription(null);
ORMQueryPageItem0.setIndex(0);
ORMQueryPageItem0.setWidth(null);
{
GridBagConstraints ORMQueryPageItem0Constraints = new GridBagConstraints();
ORMQueryPageItem0Constraints.anchor = 21;
ORMQueryPageItem0Constraints.fill = 1;
ORMQueryPageItem0Constraints.gridheight = 1;
ORMQueryPageItem0Constraints.gridwidth = 1;
ORMQueryPageItem0Constraints.gridx = 0;
ORMQueryPageItem0Constraints.gridy = 0;
ORMQueryPageItem0Constraints.ipadx = 0;
ORMQueryPageItem0Constraints.ipady = 0;
ORMQueryPageItem0Constraints.weightx = 0.1;
ORMQueryPageItem0Constraints.weighty = 0.1;
ORMQueryPageItem0.setConstraints(ORMQueryPageItem0Constraints);
}
ORMQueryPageItem0.setTitle(null);
ORMQueryPageItem0.setExpanded(false);
PropertyItem ORMQueryPageItem0Item0 = new PropertyItem();
// The qualifiers editor has a null name and the description "ORM Qualifiers". Inside its group it
// sits at gridy 0 with the same fill and weights as the group, so it fills the group's area.
ORMQueryPageItem0Item0.setName(null);
ORMQueryPageItem0Item0.setEditorClass("ORMQualifiersEditor");
ORMQueryPageItem0Item0.setLabel(null);
ORMQueryPageItem0Item0.setDescription("ORM Qualifiers");
ORMQueryPageItem0Item0.setIndex(-1);
ORMQueryPageItem0Item0.setWidth(null);
{
GridBagConstraints ORMQueryPageItem0Item0Constraints = new GridBagConstraints();
ORMQueryPageItem0Item0Constraints.anchor = 21;
ORMQueryPageItem0Item0Constraints.fill = 1;
ORMQueryPageItem0Item0Constraints.gridheight = 1;
ORMQueryPageItem0Item0Constraints.gridwidth = 1;
ORMQueryPageItem0Item0Constraints.gridx = 0;
ORMQueryPageItem0Item0Constraints.gridy = 0;
ORMQueryPageItem0Item0Constraints.ipadx = 0;
ORMQueryPageItem0Item0Constraints.ipady = 0;
ORMQueryPageItem0Item0Constraints.weightx = 0.1;
ORMQueryPageItem0Item0Constraints.weighty = 0.1;
ORMQueryPageItem0Item0.setConstraints(ORMQueryPageItem0Item0Constraints);
}
ORMQueryPageItem0.addItem(ORMQueryPageItem0Item0);
ORMQueryPage.addItem(ORMQueryPageItem0);
PropertyPage ORMQueryPageItem1 = new PropertyPage();
ORMQueryPageItem1.setName(null);
ORMQueryPageItem1.setId("ComponentGroup");
ORMQueryPageItem1.setLabel("Named Queries");
ORMQueryPageItem1.setDescription(null);
ORMQueryPageItem1.setIndex(0);
ORMQueryPageItem1.setWidth(null);
{
GridBagConstraints ORMQueryPageItem1Constraints = new GridBagConstraints();
ORMQueryPageItem1Constraints.anchor = 21;
ORMQueryPageItem1Constraints.fill = 1;
ORMQueryPageItem1Constraints.gridheight = 1;
ORMQueryPageItem1Constraints.gridwidth = 1;
ORMQueryPageItem1Constraints.gridx = 0;
ORMQueryPageItem1Constraints.gridy = 1;
ORMQueryPageItem1Constraints.ipadx = 0;
ORMQueryPageItem1Constraints.ipady = 0;
ORMQueryPageItem1Constraints.weightx = 0.1;
ORMQueryPageItem1Constraints.weighty = 0.1;
ORMQueryPageItem1.setConstraints(ORMQueryPageItem1Constraints);
}
ORMQueryPageItem1.setTitle(null);
ORMQueryPageItem1.setExpanded(false);
PropertyItem ORMQueryPageItem1Item0 = new PropertyItem();
// Named queries binds the namedQueries property, and its row numbering starts again at 0 inside
// its group.
ORMQueryPageItem1Item0.setName("namedQueries");
ORMQueryPageItem1Item0.setEditorClass("ORMNamedQueriesEditor");
ORMQueryPageItem1Item0.setLabel(null);
ORMQueryPageItem1Item0.setDescription(null);
ORMQueryPageItem1Item0.setIndex(-1);
ORMQueryPageItem1Item0.setWidth(null);
{
GridBagConstraints ORMQueryPageItem1Item0Constraints = new GridBagConstraints();
ORMQueryPageItem1Item0Constraints.anchor = 21;
ORMQueryPageItem1Item0Constraints.fill = 1;
ORMQueryPageItem1Item0Constraints.gridheight = 1;
ORMQueryPageItem1Item0Constraints.gridwidth = 1;
ORMQueryPageItem1Item0Constraints.gridx = 0;
ORMQueryPageItem1Item0Constraints.gridy = 0;
ORMQueryPageItem1Item0Constraints.ipadx = 0;
ORMQueryPageItem1Item0Constraints.ipady = 0;
ORMQueryPageItem1Item0Constraints.weightx = 0.1;
ORMQueryPageItem1Item0Constraints.weighty = 0.1;
ORMQueryPageItem1Item0.setConstraints(ORMQueryPageItem1Item0Constraints);
}
ORMQueryPageItem1.addItem(ORMQueryPageItem1Item0);
ORMQueryPage.addItem(ORMQueryPageItem1);
dialog.addPage(ORMQueryPage);
/******************************************************************************
* Stereotypes Page
******************************************************************************/
PropertyPage StereotypesPage = new PropertyPage();
StereotypesPage.setName(null);
// Stereotypes and Tagged Values, like Java Annotations and XML Schema above, get their own id and
// title and no items.
StereotypesPage.setId("StereotypesPage");
StereotypesPage.setLabel(null);
StereotypesPage.setDescription(null);
StereotypesPage.setIndex(0);
StereotypesPage.setWidth(null);
StereotypesPage.setConstraints(null);
StereotypesPage.setTitle("Stereotypes");
StereotypesPage.setExpanded(false);
dialog.addPage(StereotypesPage);
/******************************************************************************
* Tagged Values Page
******************************************************************************/
PropertyPage TaggedValuesPage = new PropertyPage();
TaggedValuesPage.setName(null);
TaggedValuesPage.setId("TaggedValuesPage");
TaggedValuesPage.setLabel(null);
TaggedValuesPage.setDescription(null);
TaggedValuesPage.setIndex(0);
TaggedValuesPage.setWidth(null);
TaggedValuesPage.setConstraints(null);
TaggedValuesPage.setTitle("Tagged Values");
TaggedValuesPage.setExpanded(false);
dialog.addPage(TaggedValuesPage);
/******************************************************************************
* Constraints Page
******************************************************************************/
PropertyPage ConstraintsPage = new PropertyPage();
ConstraintsPage.setName(null);
// Constraints is the fourth page to reuse the "ModelPage" id. It holds a single nameless
// ConstraintsEditor that fills the page with fill BOTH and weights of 0.1.
ConstraintsPage.setId("ModelPage");
ConstraintsPage.setLabel(null);
ConstraintsPage.setDescription(null);
ConstraintsPage.setIndex(0);
ConstraintsPage.setWidth(null);
ConstraintsPage.setConstraints(null);
ConstraintsPage.setTitle("Constraints");
ConstraintsPage.setExpanded(false);
PropertyItem ConstraintsPageItem0 = new PropertyItem();
ConstraintsPageItem0.setName(null);
ConstraintsPageItem0.setEditorClass("ConstraintsEditor");
ConstraintsPageItem0.setLabel(null);
ConstraintsPageItem0.setDescription(null);
ConstraintsPageItem0.setIndex(-1);
ConstraintsPageItem0.setWidth(null);
{
GridBagConstraints ConstraintsPageItem0Constraints = new GridBagConstraints();
ConstraintsPageItem0Constraints.anchor = 21;
ConstraintsPageItem0Constraints.fill = 1;
ConstraintsPageItem0Constraints.gridheight = 1;
ConstraintsPageItem0Constraints.gridwidth = 1;
ConstraintsPageItem0Constraints.gridx = 0;
ConstraintsPageItem0Constraints.gridy = 0;
ConstraintsPageItem0Constraints.ipadx = 0;
ConstraintsPageItem0Constraints.ipady = 0;
ConstraintsPageItem0Constraints.weightx = 0.1;
ConstraintsPageItem0Constraints.weighty = 0.1;
ConstraintsPageItem0.setConstraints(ConstraintsPageItem0Constraints);
}
ConstraintsPage.addItem(ConstraintsPageItem0);
dialog.addPage(ConstraintsPage);
/******************************************************************************
* Diagrams Page
******************************************************************************/
PropertyPage DiagramsPage = new PropertyPage();
DiagramsPage.setName(null);
// Diagrams, Traceability and References each use a container-style id (SubDiagramContainer,
// TraceabilityContainer and FilesContainer) and add no items. Those ids and titles are all this
// method supplies for them.
DiagramsPage.setId("SubDiagramContainer");
DiagramsPage.setLabel(null);
DiagramsPage.setDescription(null);
DiagramsPage.setIndex(0);
DiagramsPage.setWidth(null);
DiagramsPage.setConstraints(null);
DiagramsPage.setTitle("Diagrams");
DiagramsPage.setExpanded(false);
dialog.addPage(DiagramsPage);
/******************************************************************************
* Traceability Page
******************************************************************************/
PropertyPage TraceabilityPage = new PropertyPage();
TraceabilityPage.setName(null);
TraceabilityPage.setId("TraceabilityContainer");
TraceabilityPage.setLabel(null);
TraceabilityPage.setDescription(null);
TraceabilityPage.setIndex(0);
TraceabilityPage.setWidth(null);
TraceabilityPage.setConstraints(null);
TraceabilityPage.setTitle("Traceability");
TraceabilityPage.setExpanded(false);
dialog.addPage(TraceabilityPage);
/******************************************************************************
* References Page
******************************************************************************/
PropertyPage ReferencesPage = new PropertyPage();
ReferencesPage.setName(null);
ReferencesPage.setId("FilesContainer");
ReferencesPage.setLabel(null);
ReferencesPage.setDescription(null);
ReferencesPage.setIndex(0);
ReferencesPage.setWidth(null);
ReferencesPage.setConstraints(null);
ReferencesPage.setTitle("References");
ReferencesPage.setExpanded(false);
dialog.addPage(ReferencesPage);
/******************************************************************************
* Project Management Page
******************************************************************************/
PropertyPage projectpagemodelPage = new PropertyPage();
projectpagemodelPage.setName(null);
// Project Management is the second top-level page with expanded set to true, and the fifth to
// reuse the "ModelPage" id.
projectpagemodelPage.setId("ModelPage");
projectpagemodelPage.setLabel(null);
projectpagemodelPage.setDescription(null);
projectpagemodelPage.setIndex(0);
projectpagemodelPage.setWidth(null);
projectpagemodelPage.setConstraints(null);
projectpagemodelPage.setTitle("Project Management");
projectpagemodelPage.setExpanded(true);
// The Process group sits at gridy 0 of this page across six columns and holds iteration, phase and
// discipline. The rows that follow on the parent page continue from gridy 1 for version through
// gridy 8 for the lookup editor.
PropertyPage projectpageItem0 = new PropertyPage();
projectpageItem0.setName(null);
projectpageItem0.setId("ComponentGroup");
projectpageItem0.setLabel("Process");
projectpageItem0.setDescription(null);
projectpageItem0.setIndex(0);
projectpageItem0.setWidth(null);
{
GridBagConstraints projectpageItem0Constraints = new GridBagConstraints();
projectpageItem0Constraints.anchor = 21;
projectpageItem0Constraints.fill = 1;
projectpageItem0Constraints.gridheight = 1;
projectpageItem0Constraints.gridwidth = 6;
projectpageItem0Constraints.gridx = 0;
projectpageItem0Constraints.gridy = 0;
projectpageItem0Constraints.ipadx = 0;
projectpageItem0Constraints.ipady = 0;
projectpageItem0Constraints.weightx = 0.1;
projectpageItem0Constraints.weighty = 0.0;
projectpageItem0.setConstraints(projectpageItem0Constraints);
}
projectpageItem0.setTitle(null);
projectpageItem0.setExpanded(false);
PropertyItem projectpageItem0Item0 = new PropertyItem();
projectpageItem0Item0.setName("pmIteration");
projectpageItem0Item0.setEditorClass("PMSelectionPropertyEditor");
// All seven PM selection rows share PMSelectionPropertyEditor and differ by a containerType entry:
// iteration, phase, discipline, version, priority, status and difficulty each name their own
// container. The containerType string, not the editor class, is what tells these rows apart.
projectpageItem0Item0.putProperty("containerType" , "PMIterationContainer");
projectpageItem0Item0.setLabel("Iteration: ");
projectpageItem0Item0.setDescription(null);
projectpageItem0Item0.setIndex(-1);
projectpageItem0Item0.setMnemonic('i');
projectpageItem0Item0.setWidth("80");
{
GridBagConstraints projectpageItem0Item0Constraints = new GridBagConstraints();
projectpageItem0Item0Constraints.anchor = 21;
projectpageItem0Item0Constraints.fill = 1;
projectpageItem0Item0Constraints.gridheight = 1;
projectpageItem0Item0Constraints.gridwidth = 6;
projectpageItem0Item0Constraints.gridx = 0;
// Inside the group the rows restart at gridy 0: iteration 0, phase 1 and discipline 2 count the
// group's own rows. They do not collide with version and priority, which use gridy 1 and 2 on the
// parent page.
projectpageItem0Item0Constraints.gridy = 0;
projectpageItem0Item0Constraints.ipadx = 0;
projectpageItem0Item0Constraints.ipady = 0;
projectpageItem0Item0Constraints.weightx = 0.1;
projectpageItem0Item0Constraints.weighty = 0.0;
projectpageItem0Item0.setConstraints(projectpageItem0Item0Constraints);
}
projectpageItem0.addItem(projectpageItem0Item0);
PropertyItem projectpageItem0Item1 = new PropertyItem();
projectpageItem0Item1.setName("pmPhase");
projectpageItem0Item1.setEditorClass("PMSelectionPropertyEditor");
projectpageItem0Item1.putProperty("containerType" , "PMPhaseContainer");
projectpageItem0Item1.setLabel("Phase: ");
projectpageItem0Item1.setDescription(null);
projectpageItem0Item1.setIndex(-1);
projectpageItem0Item1.setMnemonic('e');
projectpageItem0Item1.setWidth("80");
{
GridBagConstraints projectpageItem0Item1Constraints = new GridBagConstraints();
projectpageItem0Item1Constraints.anchor = 21;
projectpageItem0Item1Constraints.fill = 1;
projectpageItem0Item1Constraints.gridheight = 1;
projectpageItem0Item1Constraints.gridwidth = 6;
projectpageItem0Item1Constraints.gridx = 0;
projectpageItem0Item1Constraints.gridy = 1;
projectpageItem0Item1Constraints.ipadx = 0;
projectpageItem0Item1Constraints.ipady = 0;
projectpageItem0Item1Constraints.weightx = 0.1;
projectpageItem0Item1Constraints.weighty = 0.0;
projectpageItem0Item1.setConstraints(projectpageItem0Item1Constraints);
}
projectpageItem0.addItem(projectpageItem0Item1);
PropertyItem projectpageItem0Item2 = new PropertyItem();
projectpageItem0Item2.setName("pmDiscipline");
projectpageItem0Item2.setEditorClass("PMSelectionPropertyEditor");
projectpageItem0Item2.putProperty("containerType" , "PMDisciplineContainer");
projectpageItem0Item2.setLabel("Discipline: ");
projectpageItem0Item2.setDescription(null);
projectpageItem0Item2.setIndex(-1);
projectpageItem0Item2.setMnemonic('n');
projectpageItem0Item2.setWidth("80");
{
GridBagConstraints projectpageItem0Item2Constraints = new GridBagConstraints();
projectpageItem0Item2Constraints.anchor = 21;
projectpageItem0Item2Constraints.fill = 1;
projectpageItem0Item2Constraints.gridheight = 1;
projectpageItem0Item2Constraints.gridwidth = 6;
projectpageItem0Item2Constraints.gridx = 0;
projectpageItem0Item2Constraints.gridy = 2;
projectpageItem0Item2Constraints.ipadx = 0;
projectpageItem0Item2Constraints.ipady = 0;
projectpageItem0Item2Constraints.weightx = 0.1;
projectpageItem0Item2Constraints.weighty = 0.0;
projectpageItem0Item2.setConstraints(projectpageItem0Item2Constraints);
}
projectpageItem0.addItem(projectpageItem0Item2);
projectpagemodelPage.addItem(projectpageItem0);
// Version is added to the parent page directly, after the Process group, at gridy 1, so it sits
// beneath that group.
PropertyItem projectpageItem1 = new PropertyItem();
projectpageItem1.setName("pmVersion");
projectpageItem1.setEditorClass("PMSelectionPropertyEditor");
projectpageItem1.putProperty("containerType" , "PMVersionContainer");
projectpageItem1.setLabel("Version: ");
projectpageItem1.setDescription(null);
projectpageItem1.setIndex(-1);
projectpageItem1.setMnemonic('v');
projectpageItem1.setWidth("80");
{
GridBagConstraints projectpageItem1Constraints = new GridBagConstraints();
projectpageItem1Constraints.anchor = 21;
projectpageItem1Constraints.fill = 1;
projectpageItem1Constraints.gridheight = 1;
projectpageItem1Constraints.gridwidth = 6;
projectpageItem1Constraints.gridx = 0;
projectpageItem1Constraints.gridy = 1;
projectpageItem1Constraints.ipadx = 0;
projectpageItem1Constraints.ipady = 0;
projectpageItem1Constraints.weightx = 0.1;
projectpageItem1Constraints.weighty = 0.0;
projectpageItem1.setConstraints(projectpageItem1Constraints);
}
projectpagemodelPage.addItem(projectpageItem1);
PropertyItem projectpageItem2 = new PropertyItem();
projectpageItem2.setName("pmPriority");
projectpageItem2.setEditorClass("PMSelectionPropertyEditor");
projectpageItem2.putProperty("containerType" , "PMPriorityContainer");
projectpageItem2.setLabel("Priority: ");
projectpageItem2.setDescription(null);
projectpageItem2.setIndex(-1);
projectpageItem2.setMnemonic('p');
projectpageItem2.setWidth("80");
{
GridBagConstraints projectpageItem2Constraints = new GridBagConstraints();
projectpageItem2Constraints.anchor = 21;
projectpageItem2Constraints.fill = 1;
projectpageItem2Constraints.gridheight = 1;
projectpageItem2Constraints.gridwidth = 6;
projectpageItem2Constraints.gridx = 0;
projectpageItem2Constraints.gridy = 2;
projectpageItem2Constraints.ipadx = 0;
projectpageItem2Constraints.ipady = 0;
projectpageItem2Constraints.weightx = 0.1;
projectpageItem2Constraints.weighty = 0.0;
projectpageItem2.setConstraints(projectpageItem2Constraints);
}
projectpagemodelPage.addItem(projectpageItem2);
PropertyItem projectpageItem3 = new PropertyItem();
projectpageItem3.setName("pmStatus");
projectpageItem3.setEditorClass("PMSelectionPropertyEditor");
projectpageItem3.putProperty("containerType" , "PMStatusContainer");
projectpageItem3.setLabel("Status: ");
projectpageItem3.setDescription(null);
projectpageItem3.setIndex(-1);
projectpageItem3.setMnemonic('s');
projectpageItem3.setWidth("80");
{
GridBagConstraints projectpageItem3Constraints = new GridBagConstraints();
projectpageItem3Constraints.anchor = 21;
projectpageItem3Constraints.fill = 1;
projectpageItem3Constraints.gridheight = 1;
projectpageItem3Constraints.gridwidth = 6;
projectpageItem3Constraints.gridx = 0;
projectpageItem3Constraints.gridy = 3;
projectpageItem3Constraints.ipadx = 0;
projectpageItem3Constraints.ipady = 0;
projectpageItem3Constraints.weightx = 0.1;
projectpageItem3Constraints.weighty = 0.0;
projectpageItem3.setConstraints(projectpageItem3Constraints);
}
projectpagemodelPage.addItem(projectpageItem3);
PropertyItem projectpageItem4 = new PropertyItem();
projectpageItem4.setName("pmDifficulty");
projectpageItem4.setEditorClass("PMSelectionPropertyEditor");
projectpageItem4.putProperty("containerType" , "PMDifficultyContainer");
projectpageItem4.setLabel("Difficulty: ");
projectpageItem4.setDescription(null);
projectpageItem4.setIndex(-1);
projectpageItem4.setMnemonic('d');
projectpageItem4.setWidth("80");
{
GridBagConstraints projectpageItem4Constraints = new GridBagConstraints();
projectpageItem4Constraints.anchor = 21;
projectpageItem4Constraints.fill = 1;
projectpageItem4Constraints.gridheight = 1;
projectpageItem4Constraints.gridwidth = 6;
projectpageItem4Constraints.gridx = 0;
projectpageItem4Constraints.gridy = 4;
projectpageItem4Constraints.ipadx = 0;
projectpageItem4Constraints.ipady = 0;
projectpageItem4Constraints.weightx = 0.1;
projectpageItem4Constraints.weighty = 0.0;
projectpageItem4.setConstraints(projectpageItem4Constraints);
}
projectpagemodelPage.addItem(projectpageItem4);
PropertyItem projectpageItem5 = new PropertyItem();
// Author, create date time and last modified use their own editor classes with no containerType
// entry, at gridy 5, 6 and 7.
projectpageItem5.setName("pmAuthor");
projectpageItem5.setEditorClass("PMAuthorPropertyEditor");
projectpageItem5.setLabel("Author: ");
projectpageItem5.setDescription(null);
projectpageItem5.setIndex(-1);
projectpageItem5.setMnemonic('a');
projectpageItem5.setWidth("80");
{
GridBagConstraints projectpageItem5Constraints = new GridBagConstraints();
projectpageItem5Constraints.anchor = 21;
projectpageItem5Constraints.fill = 1;
projectpageItem5Constraints.gridheight = 1;
projectpageItem5Constraints.gridwidth = 6;
projectpageItem5Constraints.gridx = 0;
projectpageItem5Constraints.gridy = 5;
projectpageItem5Constraints.ipadx = 0;
projectpageItem5Constraints.ipady = 0;
projectpageItem5Constraints.weightx = 0.1;
projectpageItem5Constraints.weighty = 0.0;
projectpageItem5.setConstraints(projectpageItem5Constraints);
}
projectpagemodelPage.addItem(projectpageItem5);
PropertyItem projectpageItem6 = new PropertyItem();
projectpageItem6.setName("pmCreateDateTime");
projectpageItem6.setEditorClass("PMDateTimePropertyEditor");
projectpageItem6.setLabel("Create date time: ");
projectpageItem6.setDescription(null);
projectpageItem6.setIndex(-1);
projectpageItem6.setMnemonic('m');
projectpageItem6.setWidth("80");
{
GridBagConstraints projectpageItem6Constraints = new GridBagConstraints();
projectpageItem6Constraints.anchor = 21;
projectpageItem6Constraints.fill = 1;
projectpageItem6Constraints.gridheight = 1;
projectpageItem6Constraints.gridwidth = 6;
projectpageItem6Constraints.gridx = 0;
projectpageItem6Constraints.gridy = 6;
projectpageItem6Constraints.ipadx = 0;
projectpageItem6Constraints.ipady = 0;
projectpageItem6Constraints.weightx = 0.1;
projectpageItem6Constraints.weighty = 0.0;
projectpageItem6.setConstraints(projectpageItem6Constraints);
}
projectpagemodelPage.addItem(projectpageItem6);
PropertyItem projectpageItem7 = new PropertyItem();
projectpageItem7.setName("pmLastModified");
projectpageItem7.setEditorClass("PMLastModifiedPropertyEditor");
projectpageItem7.setLabel("Last modified: ");
projectpageItem7.setDescription(null);
projectpageItem7.setIndex(-1);
projectpageItem7.setMnemonic('l');
projectpageItem7.setWidth("80");
{
GridBagConstraints projectpageItem7Constraints = new GridBagConstraints();
projectpageItem7Constraints.anchor = 21;
projectpageItem7Constraints.fill = 1;
projectpageItem7Constraints.gridheight = 1;
projectpageItem7Constraints.gridwidth = 6;
projectpageItem7Constraints.gridx = 0;
projectpageItem7Constraints.gridy = 7;
projectpageItem7Constraints.ipadx = 0;
projectpageItem7Constraints.ipady = 0;
projectpageItem7Constraints.weightx = 0.1;
projectpageItem7Constraints.weighty = 0.0;
projectpageItem7.setConstraints(projectpageItem7Constraints);
}
projectpagemodelPage.addItem(projectpageItem7);
PropertyItem projectpageItem8 = new PropertyItem();
projectpageItem8.setName(null);
// The lookup configuration editor has no property name or label and takes the last row, gridy 8,
// across six columns with zero vertical weight. No item on this page has a non-zero weighty, so
// none of its rows grows vertically.
projectpageItem8.setEditorClass("PMConfigureLookupsEditor");
projectpageItem8.setLabel(null);
projectpageItem8.setDescription(null);
projectpageItem8.setIndex(-1);
projectpageItem8.setWidth(null);
{
GridBagConstraints projectpageItem8Constraints = new GridBagConstraints();
projectpageItem8Constraints.anchor = 21;
projectpageItem8Constraints.fill = 1;
projectpageItem8Constraints.gridheight = 1;
projectpageItem8Constraints.gridwidth = 6;
projectpageItem8Constraints.gridx = 0;
projectpageItem8Constraints.gridy = 8;
projectpageItem8Constraints.ipadx = 0;
projectpageItem8Constraints.ipady = 0;
projectpageItem8Constraints.weightx = 0.1;
projectpageItem8Constraints.weighty = 0.0;
projectpageItem8.setConstraints(projectpageItem8Constraints);
}
projectpagemodelPage.addItem(projectpageItem8);
dialog.addPage(projectpagemodelPage);
/******************************************************************************
* Quality Page
******************************************************************************/
PropertyPage qualityPage = new PropertyPage();
qualityPage.setName(null);
// Quality uses its own id, ModelQualityPage, and a single editor that fills the page with fill
// BOTH and weights of 0.1.
qualityPage.setId("ModelQualityPage");
qualityPage.setLabel(null);
qualityPage.setDescription(null);
qualityPage.setIndex(0);
qualityPage.setWidth(null);
qualityPage.setConstraints(null);
qualityPage.setTitle("Quality");
qualityPage.setExpanded(false);
PropertyItem qualityPageItem0 = new PropertyItem();
qualityPageItem0.setName(null);
qualityPageItem0.setEditorClass("ModelQualityEditor");
qualityPageItem0.setLabel(null);
qualityPageItem0.setDescription(null);
qualityPageItem0.setIndex(-1);
qualityPageItem0.setWidth(null);
{
GridBagConstraints qualityPageItem0Constraints = new GridBagConstraints();
qualityPageItem0Constraints.anchor = 21;
qualityPageItem0Constraints.fill = 1;
qualityPageItem0Constraints.gridheight = 1;
qualityPageItem0Constraints.gridwidth = 1;
qualityPageItem0Constraints.gridx = 0;
qualityPageItem0Constraints.gridy = 0;
qualityPageItem0Constraints.ipadx = 0;
qualityPageItem0Constraints.ipady = 0;
qualityPageItem0Constraints.weightx = 0.1;
qualityPageItem0Constraints.weighty = 0.1;
qualityPageItem0.setConstraints(qualityPageItem0Constraints);
}
qualityPage.addItem(qualityPageItem0);
dialog.addPage(qualityPage);
/******************************************************************************
* Comments Page
******************************************************************************/
PropertyPage CommentsPage = new PropertyPage();
CommentsPage.setName(null);
// Comments is the last page and the sixth to reuse the "ModelPage" id. Its single editor sits at
// gridy 1 with row 0 unused; under GridBagLayout it still lands at the top, because a row with no
// components has no height.
CommentsPage.setId("ModelPage");
CommentsPage.setLabel(null);
CommentsPage.setDescription(null);
CommentsPage.setIndex(0);
CommentsPage.setWidth(null);
CommentsPage.setConstraints(null);
CommentsPage.setTitle("Comments");
CommentsPage.setExpanded(false);
PropertyItem CommentsPageItem0 = new PropertyItem();
CommentsPageItem0.setName("comments");
CommentsPageItem0.setEditorClass("CommentsPropertyEditor");
CommentsPageItem0.setLabel(null);
CommentsPageItem0.setDescription(null);
CommentsPageItem0.setIndex(-1);
CommentsPageItem0.setWidth(null);
{
GridBagConstraints CommentsPageItem0Constraints = new GridBagConstraints();
CommentsPageItem0Constraints.anchor = 21;
CommentsPageItem0Constraints.fill = 1;
CommentsPageItem0Constraints.gridheight = 1;
CommentsPageItem0Constraints.gridwidth = 1;
CommentsPageItem0Constraints.gridx = 0;
CommentsPageItem0Constraints.gridy = 1;
CommentsPageItem0Constraints.ipadx = 0;
CommentsPageItem0Constraints.ipady = 0;
CommentsPageItem0Constraints.weightx = 0.1;
CommentsPageItem0Constraints.weighty = 0.1;
CommentsPageItem0.setConstraints(CommentsPageItem0Constraints);
}
CommentsPage.addItem(CommentsPageItem0);
dialog.addPage(CommentsPage);
// The finished dialog is returned without being stored anywhere. The caller holds the only
// reference, and each call produces a fresh set of pages, items, constraints, columns and options.
return dialog;
    }
}
