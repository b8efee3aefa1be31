/*
 * Builds, on every call, a fresh tree that describes a tabbed property editor for elements whose
 * type is named "AssociationEnd". The single method creates one PropertyPane, then fills and
 * attaches thirteen PropertyPage tabs in a fixed sequence. Each page holds PropertyItem or
 * SelectionPropertyItem entries, and each entry names a model property, an editor class given as a
 * plain string, a label, usually a mnemonic, and a GridBagConstraints cell. Two pages nest a
 * ComponentGroup page inside them as an item, which groups several controls into one row of the
 * outer page. No state survives between calls, so every returned tree is independent of earlier
 * ones.
 */
package app.ui;

import java.awt.GridBagConstraints;

/**
 * Has no fields, so every instance produces an identical tree and calls on the same instance do
 * not affect one another.
 */
public class AssociationEndPages implements PagesProvider
{
    /**
     * Returns a newly built pane on each call. The pane holds, in order, General, Qualifier,
     * Property Strings, EJB code details, ORM detail, Stereotypes, Tagged Values, Constraints,
     * Traceability, References, Project Management, Quality and Comments. Every object is
     * configured completely before it is passed to addItem or addPage. After that, the local
     * variable is pointed at a new object, so no setting made for one entry can reach another.
     * Editor classes are referred to by string rather than by type, so the compiler does not check
     * a misspelled or renamed editor name.
     */
    public PropertyPane createPages()
    {
        // Holds a ComponentGroup page while its children are added. It is used twice: once for the
        // getter/setter row on General, and once for the "Process" group on Project Management.
        PropertyPage container;
        // Reused for every plain entry. Each entry starts with a new PropertyItem, so values such
        // as a mnemonic or default set on the previous entry are not carried over.
        PropertyItem item;
        // Reused for each tab. Every tab gets its own new PropertyPage, which is passed to
        // pane.addPage once it is filled.
        PropertyPage page;
        PropertyPane pane;
        // Reused for the entries that carry a list of numbered choices: Navigable on General and
        // the four transaction-attribute entries on the EJB page.
        SelectionPropertyItem selectionItem;

        // The pane is the root of the returned tree, and every page created below is attached to
        // it with addPage.
        pane = new PropertyPane();
        // The key is left null and the name is fixed. Code that looks the pane up must therefore
        // go by name, title or element type rather than by key.
        pane.setKey(null);
        pane.setName("ModelPane");
        pane.setTitle("Association End Specification");
        // The width and height numbers are passed through unchanged. Nothing in this method reads
        // them back or sizes any control from them.
        pane.setWidth(500);
        pane.setHeight(580);
        // Ties the whole description to elements whose type string is "AssociationEnd". The
        // property names used by the items below are all looked up on that kind of element, apart
        // from the pages that redirect through their own propertyName attribute.
        pane.setElementType("AssociationEnd");


        // The General tab holds the element's core fields as rows 0 to 11, each spanning five
        // columns. A ComponentGroup sits in row 12 and five one-column checkboxes fill row 13.
        page = new PropertyPage();
        // Like every tab-level page here, General has no property name of its own. Its items name
        // the properties they edit.
        page.setPropertyName(null);
        page.setEditorClass("AssociationEndGeneralPage");
        page.setLabel(null);
        page.setTooltip(null);
        // Every page and ComponentGroup in this method is given index 0, and every item is given
        // index -1.
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("General");
        // Only the three pages that carry propertyElementModelType attributes, plus Project
        // Management, are marked expandable. All other pages pass false.
        page.setExpandable(false);

        // Row 0 of General. Its gridwidth of 5 covers columns 0 to 4, which are the same five
        // columns the row-13 checkboxes occupy one each. Full-width rows and the checkbox row
        // therefore line up.
        item = new PropertyItem();
        item.setPropertyName("name");
        item.setEditorClass("ModelNamePropertyEditor");
        item.setLabel("Role: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('l');
        // The default is passed as the String "128", not as a number. Every General item from name
        // through defaultValue uses this same string, while documentation, voices and the
        // checkboxes pass null.
        item.setDefaultValue("128");
        // Each item gets its own new GridBagConstraints instead of changing one that was already
        // handed to setConstraints. Later assignments therefore can never change an earlier item's
        // layout, however setConstraints keeps the object. Fields not set here, such as insets,
        // keep the GridBagConstraints defaults.
        GridBagConstraints constraints1 = new GridBagConstraints();
        // LINE_START places the control at the leading edge of its cell, which is the left in a
        // left-to-right orientation. fill BOTH then stretches it over the whole cell.
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.BOTH;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 5;
        constraints1.gridx = 0;
        constraints1.gridy = 0;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        // A nonzero weightx lets the row take a share of extra horizontal space. With weighty at
        // 0.0, the row gets none of the extra vertical space.
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);

        item = new PropertyItem();
        // userID goes in row 1. The text rows use consecutive gridy values from 0 to 11, so
        // changing the count or order of these rows means renumbering every later row on the page,
        // including the group at 12 and the checkboxes at 13.
        item.setPropertyName("userID");
        item.setEditorClass("ModelUserIDPropertyEditor");
        item.setLabel("ID: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('u');
        item.setDefaultValue("128");
        GridBagConstraints constraints2 = new GridBagConstraints();
        constraints2.anchor = GridBagConstraints.LINE_START;
        constraints2.fill = GridBagConstraints.BOTH;
        constraints2.gridheight = 1;
        constraints2.gridwidth = 5;
        constraints2.gridx = 0;
        constraints2.gridy = 1;
        constraints2.ipadx = 0;
        constraints2.ipady = 0;
        constraints2.weightx = 0.1;
        constraints2.weighty = 0.0;
        item.setConstraints(constraints2);
        page.addItem(item);

        item = new PropertyItem();
        // The referenced attribute gets its own editor class rather than the generic string editor
        // used for defaultValue further down.
        item.setPropertyName("referencedAttribute");
        item.setEditorClass("ReferencedAttributePropertyEditor");
        item.setLabel("Referenced attribute: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('t');
        item.setDefaultValue("128");
        GridBagConstraints constraints3 = new GridBagConstraints();
        constraints3.anchor = GridBagConstraints.LINE_START;
        constraints3.fill = GridBagConstraints.BOTH;
        constraints3.gridheight = 1;
        constraints3.gridwidth = 5;
        constraints3.gridx = 0;
        constraints3.gridy = 2;
        constraints3.ipadx = 0;
        constraints3.ipady = 0;
        constraints3.weightx = 0.1;
        constraints3.weighty = 0.0;
        item.setConstraints(constraints3);
        page.addItem(item);

        item = new PropertyItem();
        // Multiplicity is row 3. Like the other text-style rows it uses fill BOTH, gridwidth 5 and
        // weightx 0.1.
        item.setPropertyName("multiplicity");
        item.setEditorClass("MultiplicityEditor");
        item.setLabel("Multiplicity: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('m');
        item.setDefaultValue("128");
        GridBagConstraints constraints4 = new GridBagConstraints();
        constraints4.anchor = GridBagConstraints.LINE_START;
        constraints4.fill = GridBagConstraints.BOTH;
        constraints4.gridheight = 1;
        constraints4.gridwidth = 5;
        constraints4.gridx = 0;
        constraints4.gridy = 3;
        constraints4.ipadx = 0;
        constraints4.ipady = 0;
        constraints4.weightx = 0.1;
        constraints4.weighty = 0.0;
        item.setConstraints(constraints4);
        page.addItem(item);

        item = new PropertyItem();
        // Visibility is row 4, edited by its own editor class.
        item.setPropertyName("visibility");
        item.setEditorClass("VisibilityPropertyEditor");
        item.setLabel("Visibility: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('v');
        item.setDefaultValue("128");
        GridBagConstraints constraints5 = new GridBagConstraints();
        constraints5.anchor = GridBagConstraints.LINE_START;
        constraints5.fill = GridBagConstraints.BOTH;
        constraints5.gridheight = 1;
        constraints5.gridwidth = 5;
        constraints5.gridx = 0;
        constraints5.gridy = 4;
        constraints5.ipadx = 0;
        constraints5.ipady = 0;
        constraints5.weightx = 0.1;
        constraints5.weighty = 0.0;
        item.setConstraints(constraints5);
        page.addItem(item);

        // Navigable is a numbered choice rather than free text, so it uses SelectionPropertyItem
        // with an int selection editor and a list of ChoiceOption pairs.
        selectionItem = new SelectionPropertyItem();
        selectionItem.setPropertyName("navigable");
        selectionItem.setEditorClass("IntSelectionPropertyEditor");
        selectionItem.setLabel("Navigable");
        selectionItem.setTooltip(null);
        selectionItem.setIndex(-1);
        selectionItem.setMnemonic('b');
        selectionItem.setDefaultValue("128");
        GridBagConstraints constraints6 = new GridBagConstraints();
        constraints6.anchor = GridBagConstraints.LINE_START;
        constraints6.fill = GridBagConstraints.BOTH;
        constraints6.gridheight = 1;
        constraints6.gridwidth = 5;
        constraints6.gridx = 0;
        constraints6.gridy = 5;
        constraints6.ipadx = 0;
        constraints6.ipady = 0;
        constraints6.weightx = 0.1;
        constraints6.weighty = 0.0;
        selectionItem.setConstraints(constraints6);
        // The options are added as <Unspecified>, True, False, but carry the numbers 1, 0 and 2.
        // The position of an option among those added does not equal its number. For example, True
        // is the second option added but carries 0. Anything that matches a stored number to an
        // option has to compare the number, not the position.
        selectionItem.addOption(new ChoiceOption("<Unspecified>", 1));
        selectionItem.addOption(new ChoiceOption("True", 0));
        selectionItem.addOption(new ChoiceOption("False", 2));
        page.addItem(selectionItem);

        item = new PropertyItem();
        // Aggregation kind is row 6 and has an editor class specific to association ends.
        item.setPropertyName("aggregationKind");
        item.setEditorClass("AssociationEndAggregationKindPropertyEditor");
        item.setLabel("Aggregation kind: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('a');
        item.setDefaultValue("128");
        GridBagConstraints constraints7 = new GridBagConstraints();
        constraints7.anchor = GridBagConstraints.LINE_START;
        constraints7.fill = GridBagConstraints.BOTH;
        constraints7.gridheight = 1;
        constraints7.gridwidth = 5;
        constraints7.gridx = 0;
        constraints7.gridy = 6;
        constraints7.ipadx = 0;
        constraints7.ipady = 0;
        constraints7.weightx = 0.1;
        constraints7.weighty = 0.0;
        item.setConstraints(constraints7);
        page.addItem(item);

        item = new PropertyItem();
        // Type is row 7. It is followed in row 8 by a type modifier that uses a separate editor.
        item.setPropertyName("type");
        item.setEditorClass("AssociationEndTypePropertyEditor");
        item.setLabel("Type: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('p');
        item.setDefaultValue("128");
        GridBagConstraints constraints8 = new GridBagConstraints();
        constraints8.anchor = GridBagConstraints.LINE_START;
        constraints8.fill = GridBagConstraints.BOTH;
        constraints8.gridheight = 1;
        constraints8.gridwidth = 5;
        constraints8.gridx = 0;
        constraints8.gridy = 7;
        constraints8.ipadx = 0;
        constraints8.ipady = 0;
        constraints8.weightx = 0.1;
        constraints8.weighty = 0.0;
        item.setConstraints(constraints8);
        page.addItem(item);

        item = new PropertyItem();
        // Row 8 holds the type modifier. No setMnemonic call is made for this entry.
        item.setPropertyName("typeModifier");
        item.setEditorClass("TypeModifierEditor");
        item.setLabel("Type modifier: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setDefaultValue("128");
        GridBagConstraints constraints9 = new GridBagConstraints();
        constraints9.anchor = GridBagConstraints.LINE_START;
        constraints9.fill = GridBagConstraints.BOTH;
        constraints9.gridheight = 1;
        constraints9.gridwidth = 5;
        constraints9.gridx = 0;
        constraints9.gridy = 8;
        constraints9.ipadx = 0;
        constraints9.ipady = 0;
        constraints9.weightx = 0.1;
        constraints9.weighty = 0.0;
        item.setConstraints(constraints9);
        page.addItem(item);

        item = new PropertyItem();
        // The default value is edited with the plain string editor in row 9. It still passes "128"
        // as its own default, like the rows above it.
        item.setPropertyName("defaultValue");
        item.setEditorClass("StringPropertyEditor");
        item.setLabel("Default value: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('f');
        item.setDefaultValue("128");
        GridBagConstraints constraints10 = new GridBagConstraints();
        constraints10.anchor = GridBagConstraints.LINE_START;
        constraints10.fill = GridBagConstraints.BOTH;
        constraints10.gridheight = 1;
        constraints10.gridwidth = 5;
        constraints10.gridx = 0;
        constraints10.gridy = 9;
        constraints10.ipadx = 0;
        constraints10.ipady = 0;
        constraints10.weightx = 0.1;
        constraints10.weighty = 0.0;
        item.setConstraints(constraints10);
        page.addItem(item);

        item = new PropertyItem();
        // Documentation passes null as its default, unlike the rows above that pass "128".
        item.setPropertyName("documentation");
        item.setEditorClass("ModelDocumentationEditor");
        item.setLabel("Documentation: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('d');
        item.setDefaultValue(null);
        GridBagConstraints constraints11 = new GridBagConstraints();
        constraints11.anchor = GridBagConstraints.LINE_START;
        constraints11.fill = GridBagConstraints.BOTH;
        constraints11.gridheight = 1;
        constraints11.gridwidth = 5;
        constraints11.gridx = 0;
        constraints11.gridy = 10;
        constraints11.ipadx = 0;
        constraints11.ipady = 0;
        constraints11.weightx = 0.1;
        // On General, this is the only row with a nonzero weighty. Under GridBagLayout, any extra
        // height the page has is therefore given to the documentation row. For example, if the
        // rows need less height than is available, rows 0 to 9, 11, 12 and 13 keep their natural
        // heights and row 10 grows.
        constraints11.weighty = 0.1;
        item.setConstraints(constraints11);
        page.addItem(item);

        item = new PropertyItem();
        // Voices, in row 11, is the last full-width row before the grouped getter/setter controls.
        item.setPropertyName("voices");
        item.setEditorClass("ModelVoicesEditor");
        item.setLabel("Voices: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('v');
        item.setDefaultValue(null);
        GridBagConstraints constraints12 = new GridBagConstraints();
        constraints12.anchor = GridBagConstraints.LINE_START;
        constraints12.fill = GridBagConstraints.BOTH;
        constraints12.gridheight = 1;
        constraints12.gridwidth = 5;
        constraints12.gridx = 0;
        constraints12.gridy = 11;
        constraints12.ipadx = 0;
        constraints12.ipady = 0;
        constraints12.weightx = 0.1;
        constraints12.weighty = 0.0;
        item.setConstraints(constraints12);
        page.addItem(item);

        // A PropertyPage configured as a ComponentGroup and then added to General as if it were a
        // single item. This lets two checkboxes share row 12 of General while keeping their own
        // cells inside the group.
        container = new PropertyPage();

        container.setPropertyName(null);
        container.setEditorClass("ComponentGroup");
        // This group's label is the empty string. The Project Management group is labelled
        // "Process".
        container.setLabel("");
        container.setTooltip(null);
        container.setIndex(0);
        container.setDefaultValue(null);
        GridBagConstraints constraints13 = new GridBagConstraints();
        constraints13.anchor = GridBagConstraints.LINE_START;
        // fill NONE and both weights at 0.0 keep the group at its natural size within its
        // five-column cell. This differs from the text rows, which stretch.
        constraints13.fill = GridBagConstraints.NONE;
        constraints13.gridheight = 1;
        constraints13.gridwidth = 5;
        constraints13.gridx = 0;
        constraints13.gridy = 12;
        constraints13.ipadx = 0;
        constraints13.ipady = 0;
        constraints13.weightx = 0.0;
        constraints13.weighty = 0.0;
        container.setConstraints(constraints13);
        // As a nested group rather than a tab, it has no tab label and is not expandable.
        container.setTabLabel(null);
        container.setExpandable(false);

        // The group's children are numbered inside the group, starting again at gridx 0 and gridy
        // 0. Here the getter checkbox is at (0,0) and the setter checkbox at (1,0), independent of
        // the group's own row 12 on General.
        item = new PropertyItem();
        item.setPropertyName("providePropertyGetterMethod");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Provide property getter method");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('g');
        item.setDefaultValue(null);
        GridBagConstraints constraints14 = new GridBagConstraints();
        constraints14.anchor = GridBagConstraints.LINE_START;
        // Checkboxes use fill NONE with zero weights, so they keep their natural size and stay at
        // the leading edge instead of stretching across the cell.
        constraints14.fill = GridBagConstraints.NONE;
        constraints14.gridheight = 1;
        constraints14.gridwidth = 1;
        constraints14.gridx = 0;
        constraints14.gridy = 0;
        constraints14.ipadx = 0;
        constraints14.ipady = 0;
        constraints14.weightx = 0.0;
        constraints14.weighty = 0.0;
        item.setConstraints(constraints14);
        container.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("providePropertySetterMethod");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Provide property setter method");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('s');
        item.setDefaultValue(null);
        GridBagConstraints constraints15 = new GridBagConstraints();
        constraints15.anchor = GridBagConstraints.LINE_START;
        constraints15.fill = GridBagConstraints.NONE;
        constraints15.gridheight = 1;
        constraints15.gridwidth = 1;
        // gridx 1 puts the setter checkbox to the right of the getter checkbox in the group's
        // single row.
        constraints15.gridx = 1;
        constraints15.gridy = 0;
        constraints15.ipadx = 0;
        constraints15.ipady = 0;
        constraints15.weightx = 0.0;
        constraints15.weighty = 0.0;
        item.setConstraints(constraints15);
        container.addItem(item);

        // The group is attached only after both children are added, so it is complete when it
        // enters General. The cast relies on the group page being usable where a PropertyItem is
        // expected.
        page.addItem((PropertyItem) container);

        // Row 13 holds five one-column checkboxes: derived, derivedUnion, static, leaf and
        // readOnly, at gridx 0 to 4. Together they span the same five columns as the gridwidth-5
        // rows above.
        item = new PropertyItem();
        item.setPropertyName("derived");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Derived");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('e');
        item.setDefaultValue(null);
        GridBagConstraints constraints16 = new GridBagConstraints();
        constraints16.anchor = GridBagConstraints.LINE_START;
        constraints16.fill = GridBagConstraints.NONE;
        constraints16.gridheight = 1;
        constraints16.gridwidth = 1;
        constraints16.gridx = 0;
        constraints16.gridy = 13;
        constraints16.ipadx = 0;
        constraints16.ipady = 0;
        constraints16.weightx = 0.0;
        constraints16.weighty = 0.0;
        item.setConstraints(constraints16);
        page.addItem(item);

        item = new PropertyItem();
        // Derived union sits in column 1 of row 13, next to derived.
        item.setPropertyName("derivedUnion");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Derived union");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('u');
        item.setDefaultValue(null);
        GridBagConstraints constraints17 = new GridBagConstraints();
        constraints17.anchor = GridBagConstraints.LINE_START;
        constraints17.fill = GridBagConstraints.NONE;
        constraints17.gridheight = 1;
        constraints17.gridwidth = 1;
        constraints17.gridx = 1;
        constraints17.gridy = 13;
        constraints17.ipadx = 0;
        constraints17.ipady = 0;
        constraints17.weightx = 0.0;
        constraints17.weighty = 0.0;
        item.setConstraints(constraints17);
        page.addItem(item);

        item = new PropertyItem();
        // The property name is "static", which is a Java keyword. Here it is only a string, so
        // nothing conflicts.
        item.setPropertyName("static");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Static");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('i');
        item.setDefaultValue(null);
        GridBagConstraints constraints18 = new GridBagConstraints();
        constraints18.anchor = GridBagConstraints.LINE_START;
        constraints18.fill = GridBagConstraints.NONE;
        constraints18.gridheight = 1;
        constraints18.gridwidth = 1;
        constraints18.gridx = 2;
        constraints18.gridy = 13;
        constraints18.ipadx = 0;
        constraints18.ipady = 0;
        constraints18.weightx = 0.0;
        constraints18.weighty = 0.0;
        item.setConstraints(constraints18);
        page.addItem(item);

        item = new PropertyItem();
        // Leaf is at gridx 3 of row 13. No setMnemonic call is made for this checkbox.
        item.setPropertyName("leaf");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Leaf");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setDefaultValue(null);
        GridBagConstraints constraints19 = new GridBagConstraints();
        constraints19.anchor = GridBagConstraints.LINE_START;
        constraints19.fill = GridBagConstraints.NONE;
        constraints19.gridheight = 1;
        constraints19.gridwidth = 1;
        constraints19.gridx = 3;
        constraints19.gridy = 13;
        constraints19.ipadx = 0;
        constraints19.ipady = 0;
        constraints19.weightx = 0.0;
        constraints19.weighty = 0.0;
        item.setConstraints(constraints19);
        page.addItem(item);

        item = new PropertyItem();
        // Read only takes the last of the five columns in row 13, gridx 4.
        item.setPropertyName("readOnly");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Read only");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('n');
        item.setDefaultValue(null);
        GridBagConstraints constraints20 = new GridBagConstraints();
        constraints20.anchor = GridBagConstraints.LINE_START;
        constraints20.fill = GridBagConstraints.NONE;
        constraints20.gridheight = 1;
        constraints20.gridwidth = 1;
        constraints20.gridx = 4;
        constraints20.gridy = 13;
        constraints20.ipadx = 0;
        constraints20.ipady = 0;
        constraints20.weightx = 0.0;
        constraints20.weighty = 0.0;
        item.setConstraints(constraints20);
        page.addItem(item);

        // General is the first page attached. Pages reach the pane in the order of the addPage
        // calls in this method.
        pane.addPage(page);

        // The Qualifier tab holds a single editor with no property name or label. Its constraints
        // make it fill the whole page.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("ModelPage");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Qualifier");
        page.setExpandable(false);
        item = new PropertyItem();
        item.setPropertyName(null);
        // With fill BOTH and both weights at 0.1, this sole item at (0,0) takes all extra width
        // and height of the page.
        item.setEditorClass("QualifierAttributeEditor");
        item.setLabel(null);
        item.setTooltip(null);
        item.setIndex(-1);
        item.setDefaultValue(null);
        // constraints1 now receives a new object. The object passed for the name item on General
        // is no longer referenced by this variable and is left unchanged.
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.BOTH;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 0;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.1;
        item.setConstraints(constraints1);
        page.addItem(item);
        pane.addPage(page);

        // The Property Strings tab edits a nested element rather than the association end
        // directly. The two string attributes give the nested element's model type and the
        // property under which it is reached. The items below name properties of that nested
        // element.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("CompositeMetaModelElementPropertyPage");
        page.setAttribute("propertyElementModelType", "AssociationEndPropertyStrings");
        page.setAttribute("propertyName", "propertyStrings");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        // This is the first expandable page. The EJB and ORM pages, which also carry these two
        // attributes, are expandable too.
        page.setTabLabel("Property Strings");
        page.setExpandable(true);
        item = new PropertyItem();
        // The two text rows on this page span six columns, unlike the five used on General. Only
        // columns 0 to 2 are then used by the checkbox row beneath them.
        item.setPropertyName("subsetsProperty");
        item.setEditorClass("StringPropertyWithCheckboxPropertyEditor");
        item.setLabel("Subsets: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('s');
        // This page's text rows pass the String "A" as their default, not the "128" used on
        // General.
        item.setDefaultValue("A");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.BOTH;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 6;
        constraints1.gridx = 0;
        constraints1.gridy = 0;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("redefines");
        // Redefines has its own editor class specific to association ends, while Subsets uses a
        // string editor with a checkbox.
        item.setEditorClass("RedefinesAssociationEndPropertyEditor");
        item.setLabel("Redefines: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('d');
        item.setDefaultValue("A");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.BOTH;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 6;
        constraints1.gridx = 0;
        constraints1.gridy = 1;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        // Row 2 holds union, bag and sequence at gridx 0, 1 and 2. Each keeps its natural size
        // through fill NONE and zero weights.
        item.setPropertyName("union");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Union");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('u');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.NONE;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 2;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        constraints1.weightx = 0.0;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("bag");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Bag");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('b');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.NONE;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 1;
        constraints1.gridy = 2;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        constraints1.weightx = 0.0;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        // Sequence is the third checkbox of row 2 and the last item on the page before it is
        // attached.
        item.setPropertyName("sequence");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Sequence");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('e');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.NONE;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 2;
        constraints1.gridy = 2;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        constraints1.weightx = 0.0;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        pane.addPage(page);

        // The EJB tab lays out one control per row in a single column, from gridy 0 to 22. Every
        // entry uses CENTER anchoring, HORIZONTAL fill, weightx 0.1 and ipady -1. Inserting an
        // entry means shifting the gridy of every entry after it.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("EJBAssociationEndPage");
        // Like Property Strings, this page is redirected to a nested detail element through the
        // two attributes. Its item property names belong to that element.
        page.setAttribute("propertyElementModelType", "EJBAssociationEndCodeDetail");
        page.setAttribute("propertyName", "ejbCodeDetail");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("EJB Association End Code Details");
        page.setExpandable(true);
        item = new PropertyItem();
        item.setPropertyName("cmrFieldType");
        // The CMR field type uses an editable string selection editor. The entry is a plain
        // PropertyItem, so no ChoiceOption list is attached here.
        item.setEditorClass("EditableStringSelectionPropertyEditor");
        item.setLabel("CMR field type: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('m');
        // The default here is the String "90". The other text fields on this page pass "80".
        item.setDefaultValue("90");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        // HORIZONTAL fill stretches controls to the column's width but not its height.
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 0;
        constraints1.ipadx = 0;
        // A negative ipady takes internal padding away rather than adding it, so each control ends
        // up slightly shorter than its natural height.
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("cascadeDelete");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Cascade delete");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('d');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 1;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        // The column name is a free string field in row 2.
        item.setPropertyName("columnName");
        item.setEditorClass("StringPropertyEditor");
        item.setLabel("Column name: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('n');
        item.setDefaultValue("80");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 2;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("includeInPrimaryKey");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Include in Primary Key");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('i');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 3;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        // Four entries follow with only two distinct labels: getter and setter, each for local and
        // remote interfaces. Rows 4 to 7 are told apart only by their property names, so a change
        // to one must be matched to the correct property name, not to the label.
        item.setPropertyName("exposeGetterMethodInLocalInterface");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Expose in local interface");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('l');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 4;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("exposeGetterMethodInRemoteInterface");
        item.setEditorClass("BooleanPropertyEditor");
        // The label here repeats that of the remote setter entry in row 7.
        item.setLabel("Expose in remote interface");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('m');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 5;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("exposeSetterMethodInLocalInterface");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Expose in local interface");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('l');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 6;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("exposeSetterMethodInRemoteInterface");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Expose in remote interface");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('m');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 7;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        // Rows 8 to 11 share the label "Exclude from module" and the mnemonic 'x', and differ only
        // by property name. The order is getter-remote, setter-remote, getter-local, setter-local,
        // which differs from the local-then-remote order of rows 4 to 7.
        item.setPropertyName("excludeGetterMethodFromModuleInRemoteInterface");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Exclude from module");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('x');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 8;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("excludeSetterMethodFromModuleInRemoteInterface");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Exclude from module");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('x');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 9;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("excludeGetterMethodFromModuleInLocalInterface");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Exclude from module");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('x');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 10;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("excludeSetterMethodFromModuleInLocalInterface");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Exclude from module");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('x');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 11;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        // Rows 12 to 15 are four transaction-attribute choices for getter-local, getter-remote,
        // setter-local and setter-remote. Each repeats the same seven options, numbered 0 to 6 in
        // the order they are added. For example, "Requires new" is the sixth option added and
        // carries 5.
        selectionItem = new SelectionPropertyItem();
        selectionItem.setPropertyName("getterMethodTransactionAttributeInLocalInterface");
        selectionItem.setEditorClass("IntSelectionPropertyEditor");
        selectionItem.setLabel("Transaction property: ");
        selectionItem.setTooltip(null);
        selectionItem.setIndex(-1);
        selectionItem.setMnemonic('t');
        // The transaction selections pass the String "125" as default. It is the same for all
        // four.
        selectionItem.setDefaultValue("125");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 12;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        selectionItem.setConstraints(constraints1);
        // These seven options must stay identical across the four transaction entries if the
        // entries are to offer matching choices. Each list is built separately, so a change has to
        // be repeated four times.
        selectionItem.addOption(new ChoiceOption("Bean default", 0));
        selectionItem.addOption(new ChoiceOption("Not supported", 1));
        selectionItem.addOption(new ChoiceOption("Supports", 2));
        selectionItem.addOption(new ChoiceOption("Mandatory", 3));
        selectionItem.addOption(new ChoiceOption("Required", 4));
        selectionItem.addOption(new ChoiceOption("Requires new", 5));
        selectionItem.addOption(new ChoiceOption("Never", 6));
        page.addItem(selectionItem);
        selectionItem = new SelectionPropertyItem();
        selectionItem.setPropertyName("getterMethodTransactionAttributeInRemoteInterface");
        selectionItem.setEditorClass("IntSelectionPropertyEditor");
        selectionItem.setLabel("Transaction property: ");
        selectionItem.setTooltip(null);
        selectionItem.setIndex(-1);
        selectionItem.setMnemonic('t');
        selectionItem.setDefaultValue("125");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 13;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        selectionItem.setConstraints(constraints1);
        selectionItem.addOption(new ChoiceOption("Bean default", 0));
        selectionItem.addOption(new ChoiceOption("Not supported", 1));
        selectionItem.addOption(new ChoiceOption("Supports", 2));
        selectionItem.addOption(new ChoiceOption("Mandatory", 3));
        selectionItem.addOption(new ChoiceOption("Required", 4));
        selectionItem.addOption(new ChoiceOption("Requires new", 5));
        selectionItem.addOption(new ChoiceOption("Never", 6));
        page.addItem(selectionItem);
        selectionItem = new SelectionPropertyItem();
        selectionItem.setPropertyName("setterMethodTransactionAttributeInLocalInterface");
        selectionItem.setEditorClass("IntSelectionPropertyEditor");
        selectionItem.setLabel("Transaction property: ");
        selectionItem.setTooltip(null);
        selectionItem.setIndex(-1);
        selectionItem.setMnemonic('t');
        selectionItem.setDefaultValue("125");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 14;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        selectionItem.setConstraints(constraints1);
        selectionItem.addOption(new ChoiceOption("Bean default", 0));
        selectionItem.addOption(new ChoiceOption("Not supported", 1));
        selectionItem.addOption(new ChoiceOption("Supports", 2));
        selectionItem.addOption(new ChoiceOption("Mandatory", 3));
        selectionItem.addOption(new ChoiceOption("Required", 4));
        selectionItem.addOption(new ChoiceOption("Requires new", 5));
        selectionItem.addOption(new ChoiceOption("Never", 6));
        page.addItem(selectionItem);
        selectionItem = new SelectionPropertyItem();
        selectionItem.setPropertyName("setterMethodTransactionAttributeInRemoteInterface");
        selectionItem.setEditorClass("IntSelectionPropertyEditor");
        selectionItem.setLabel("Transaction property: ");
        selectionItem.setTooltip(null);
        selectionItem.setIndex(-1);
        selectionItem.setMnemonic('t');
        selectionItem.setDefaultValue("125");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 15;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        selectionItem.setConstraints(constraints1);
        selectionItem.addOption(new ChoiceOption("Bean default", 0));
        selectionItem.addOption(new ChoiceOption("Not supported", 1));
        selectionItem.addOption(new ChoiceOption("Supports", 2));
        selectionItem.addOption(new ChoiceOption("Mandatory", 3));
        selectionItem.addOption(new ChoiceOption("Required", 4));
        selectionItem.addOption(new ChoiceOption("Requires new", 5));
        selectionItem.addOption(new ChoiceOption("Never", 6));
        page.addItem(selectionItem);
        item = new PropertyItem();
        // Row 16 is the container-managed persistence checkbox.
        item.setPropertyName("containerManagedPersistenceField");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Container-managed persistence (CMP) field");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('a');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 16;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        // The ejbRef checkbox in row 17 comes just before the five reference fields in rows 18 to
        // 22: description, name, business interface, bean name and mapped name.
        item.setPropertyName("ejbRef");
        item.setEditorClass("BooleanPropertyEditor");
        item.setLabel("Use Environment Injection");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('u');
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 17;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("ejbRefDesc");
        item.setEditorClass("StringPropertyEditor");
        item.setLabel("Description: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('e');
        // The reference text fields all pass "80" as their default.
        item.setDefaultValue("80");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 18;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("ejbRefName");
        item.setEditorClass("StringPropertyEditor");
        item.setLabel("Name: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('n');
        item.setDefaultValue("80");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 19;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("ejbRefBusinessInterface");
        item.setEditorClass("StringPropertyEditor");
        item.setLabel("Business Interface: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('i');
        item.setDefaultValue("80");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 20;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("ejbRefBeanName");
        item.setEditorClass("StringPropertyEditor");
        item.setLabel("Bean Name: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('b');
        item.setDefaultValue("80");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 21;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        item = new PropertyItem();
        item.setPropertyName("ejbRefMappedName");
        item.setEditorClass("StringPropertyEditor");
        item.setLabel("Mapped Name: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('p');
        item.setDefaultValue("80");
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.CENTER;
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 22;
        constraints1.ipadx = 0;
        constraints1.ipady = -1;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.0;
        item.setConstraints(constraints1);
        page.addItem(item);
        // Attaches the EJB page after its last row, the mapped name at gridy 22.
        pane.addPage(page);

        // The ORM tab is redirected to its own nested detail element and holds a single cascade
        // entry.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("ORMAssociationEndPage");
        page.setAttribute("propertyElementModelType", "ORMAssociationEndDetail");
        page.setAttribute("propertyName", "ormDetail");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("ORM Association End Detail");
        page.setExpandable(true);

        item = new PropertyItem();
        item.setPropertyName("cascade");
        item.setEditorClass("ORMAssociationEndDetailCascadeEditor");
        item.setLabel("Cascade");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('a');
        // The cascade entry passes "100" as its default. This differs from the text defaults on
        // the EJB page.
        item.setDefaultValue("100");
        // A separately named constraints variable is declared here. It is still a new object, used
        // only for this one entry.
        GridBagConstraints constraints21 = new GridBagConstraints();
        constraints21.anchor = GridBagConstraints.CENTER;
        constraints21.fill = GridBagConstraints.HORIZONTAL;
        constraints21.gridheight = 1;
        constraints21.gridwidth = 1;
        constraints21.gridx = 0;
        constraints21.gridy = 0;
        constraints21.ipadx = 0;
        constraints21.ipady = -1;
        constraints21.weightx = 0.1;
        constraints21.weighty = 0.0;
        item.setConstraints(constraints21);
        page.addItem(item);
        pane.addPage(page);

        // The Stereotypes tab adds no items. Everything it shows is left to the named page editor
        // class.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("StereotypesPage");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Stereotypes");
        page.setExpandable(false);
        pane.addPage(page);

        // Tagged Values is another page with no items here, configured only by its editor class
        // and tab label.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("TaggedValuesPage");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Tagged Values");
        page.setExpandable(false);
        pane.addPage(page);

        // The Constraints tab reuses the ModelPage editor class and holds one full-page editor,
        // set up the same way as the Qualifier tab.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("ModelPage");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Constraints");
        page.setExpandable(false);
        item = new PropertyItem();
        item.setPropertyName(null);
        item.setEditorClass("ConstraintsEditor");
        item.setLabel(null);
        item.setTooltip(null);
        item.setIndex(-1);
        item.setDefaultValue(null);
        constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.LINE_START;
        constraints1.fill = GridBagConstraints.BOTH;
        constraints1.gridheight = 1;
        constraints1.gridwidth = 1;
        constraints1.gridx = 0;
        constraints1.gridy = 0;
        constraints1.ipadx = 0;
        constraints1.ipady = 0;
        constraints1.weightx = 0.1;
        constraints1.weighty = 0.1;
        item.setConstraints(constraints1);
        page.addItem(item);
        pane.addPage(page);

        // The Traceability and References tabs that follow add no items, only an editor class and
        // a tab label.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("TraceabilityContainer");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Traceability");
        page.setExpandable(false);
        pane.addPage(page);

        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("FilesContainer");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("References");
        page.setExpandable(false);
        pane.addPage(page);

        // The Project Management tab is expandable although it carries no redirect attributes. Its
        // items name properties of the association end itself.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("ModelPage");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Project Management");
        page.setExpandable(true);

        // The second ComponentGroup, labelled "Process", groups iteration, phase and discipline.
        // Unlike the General group it stretches: fill BOTH, weightx 0.1 and a six-column span.
        container = new PropertyPage();

        container.setPropertyName(null);
        container.setEditorClass("ComponentGroup");
        container.setLabel("Process");
        container.setTooltip(null);
        container.setIndex(0);
        container.setDefaultValue(null);
        GridBagConstraints constraints22 = new GridBagConstraints();
        constraints22.anchor = GridBagConstraints.LINE_START;
        constraints22.fill = GridBagConstraints.BOTH;
        constraints22.gridheight = 1;
        constraints22.gridwidth = 6;
        constraints22.gridx = 0;
        constraints22.gridy = 0;
        constraints22.ipadx = 0;
        constraints22.ipady = 0;
        constraints22.weightx = 0.1;
        constraints22.weighty = 0.0;
        container.setConstraints(constraints22);
        container.setTabLabel(null);
        container.setExpandable(false);

        // Every PM selection entry uses the same editor class and differs only by a containerType
        // attribute. That attribute is the part that separates iteration, phase, discipline,
        // version, priority, status and difficulty.
        item = new PropertyItem();
        item.setPropertyName("pmIteration");
        item.setEditorClass("PMSelectionPropertyEditor");
        item.setAttribute("containerType", "PMIterationContainer");
        item.setLabel("Iteration: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('i');
        item.setDefaultValue("80");
        // A new object is assigned before the child's values are set, so the constraints already
        // passed to the group keep gridy 0 and are not overwritten by this child's settings.
        constraints22 = new GridBagConstraints();
        constraints22.anchor = GridBagConstraints.LINE_START;
        constraints22.fill = GridBagConstraints.BOTH;
        constraints22.gridheight = 1;
        constraints22.gridwidth = 6;
        constraints22.gridx = 0;
        constraints22.gridy = 0;
        constraints22.ipadx = 0;
        constraints22.ipady = 0;
        constraints22.weightx = 0.1;
        constraints22.weighty = 0.0;
        item.setConstraints(constraints22);
        container.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("pmPhase");
        item.setEditorClass("PMSelectionPropertyEditor");
        item.setAttribute("containerType", "PMPhaseContainer");
        item.setLabel("Phase: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('e');
        item.setDefaultValue("80");
        constraints22 = new GridBagConstraints();
        constraints22.anchor = GridBagConstraints.LINE_START;
        constraints22.fill = GridBagConstraints.BOTH;
        constraints22.gridheight = 1;
        constraints22.gridwidth = 6;
        constraints22.gridx = 0;
        // Inside the group, iteration, phase and discipline take rows 0, 1 and 2 of the group's
        // own grid.
        constraints22.gridy = 1;
        constraints22.ipadx = 0;
        constraints22.ipady = 0;
        constraints22.weightx = 0.1;
        constraints22.weighty = 0.0;
        item.setConstraints(constraints22);
        container.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("pmDiscipline");
        item.setEditorClass("PMSelectionPropertyEditor");
        item.setAttribute("containerType", "PMDisciplineContainer");
        item.setLabel("Discipline: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('n');
        item.setDefaultValue("80");
        constraints22 = new GridBagConstraints();
        constraints22.anchor = GridBagConstraints.LINE_START;
        constraints22.fill = GridBagConstraints.BOTH;
        constraints22.gridheight = 1;
        constraints22.gridwidth = 6;
        constraints22.gridx = 0;
        constraints22.gridy = 2;
        constraints22.ipadx = 0;
        constraints22.ipady = 0;
        constraints22.weightx = 0.1;
        constraints22.weighty = 0.0;
        item.setConstraints(constraints22);
        container.addItem(item);

        // The group occupies row 0 of the page. The page's own items continue from row 1 with
        // version, so row numbers inside the group and on the page count separately.
        page.addItem((PropertyItem) container);

        item = new PropertyItem();
        // Version is row 1 of the page, directly below the whole Process group, even though the
        // group's phase child also uses gridy 1 within the group.
        item.setPropertyName("pmVersion");
        item.setEditorClass("PMSelectionPropertyEditor");
        item.setAttribute("containerType", "PMVersionContainer");
        item.setLabel("Version: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('v');
        item.setDefaultValue("80");
        GridBagConstraints constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 1;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("pmPriority");
        item.setEditorClass("PMSelectionPropertyEditor");
        item.setAttribute("containerType", "PMPriorityContainer");
        item.setLabel("Priority: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('p');
        item.setDefaultValue("80");
        constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 2;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("pmStatus");
        item.setEditorClass("PMSelectionPropertyEditor");
        item.setAttribute("containerType", "PMStatusContainer");
        item.setLabel("Status: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('s');
        item.setDefaultValue("80");
        constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 3;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("pmDifficulty");
        item.setEditorClass("PMSelectionPropertyEditor");
        item.setAttribute("containerType", "PMDifficultyContainer");
        item.setLabel("Difficulty: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('d');
        item.setDefaultValue("80");
        constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 4;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);

        item = new PropertyItem();
        // Author, create date time and last modified each use their own editor class instead of
        // the shared PM selection editor, and carry no containerType attribute.
        item.setPropertyName("pmAuthor");
        item.setEditorClass("PMAuthorPropertyEditor");
        item.setLabel("Author: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('a');
        item.setDefaultValue("80");
        constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 5;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("pmCreateDateTime");
        item.setEditorClass("PMDateTimePropertyEditor");
        item.setLabel("Create date time: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('m');
        item.setDefaultValue("80");
        constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 6;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);

        item = new PropertyItem();
        item.setPropertyName("pmLastModified");
        item.setEditorClass("PMLastModifiedPropertyEditor");
        item.setLabel("Last modified: ");
        item.setTooltip(null);
        item.setIndex(-1);
        item.setMnemonic('l');
        item.setDefaultValue("80");
        constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 7;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);

        // The last row, row 8, holds an editor with no property name or label.
        item = new PropertyItem();
        item.setPropertyName(null);
        item.setEditorClass("PMConfigureLookupsEditor");
        item.setLabel(null);
        item.setTooltip(null);
        item.setIndex(-1);
        item.setDefaultValue(null);
        constraints23 = new GridBagConstraints();
        constraints23.anchor = GridBagConstraints.LINE_START;
        constraints23.fill = GridBagConstraints.BOTH;
        constraints23.gridheight = 1;
        constraints23.gridwidth = 6;
        constraints23.gridx = 0;
        constraints23.gridy = 8;
        constraints23.ipadx = 0;
        constraints23.ipady = 0;
        constraints23.weightx = 0.1;
        constraints23.weighty = 0.0;
        item.setConstraints(constraints23);
        page.addItem(item);
        // Attaches Project Management, with the Process group and rows 1 to 8, before the Quality
        // tab.
        pane.addPage(page);

        // The Quality tab holds one full-page editor with no property name, laid out like the
        // Qualifier and Constraints tabs.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("ModelQualityPage");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Quality");
        page.setExpandable(false);
        item = new PropertyItem();
        item.setPropertyName(null);
        item.setEditorClass("ModelQualityEditor");
        item.setLabel(null);
        item.setTooltip(null);
        item.setIndex(-1);
        item.setDefaultValue(null);
        GridBagConstraints constraints24 = new GridBagConstraints();
        constraints24.anchor = GridBagConstraints.LINE_START;
        constraints24.fill = GridBagConstraints.BOTH;
        constraints24.gridheight = 1;
        constraints24.gridwidth = 1;
        constraints24.gridx = 0;
        constraints24.gridy = 0;
        constraints24.ipadx = 0;
        constraints24.ipady = 0;
        constraints24.weightx = 0.1;
        constraints24.weighty = 0.1;
        item.setConstraints(constraints24);
        page.addItem(item);
        pane.addPage(page);

        // The Comments tab holds one editor bound to the "comments" property.
        page = new PropertyPage();
        page.setPropertyName(null);
        page.setEditorClass("ModelPage");
        page.setLabel(null);
        page.setTooltip(null);
        page.setIndex(0);
        page.setDefaultValue(null);
        page.setConstraints(null);
        page.setTabLabel("Comments");
        page.setExpandable(false);
        item = new PropertyItem();
        item.setPropertyName("comments");
        item.setEditorClass("CommentsPropertyEditor");
        item.setLabel(null);
        item.setTooltip(null);
        item.setIndex(-1);
        item.setDefaultValue(null);
        constraints24 = new GridBagConstraints();
        constraints24.anchor = GridBagConstraints.LINE_START;
        constraints24.fill = GridBagConstraints.BOTH;
        constraints24.gridheight = 1;
        constraints24.gridwidth = 1;
        constraints24.gridx = 0;
        // This sole item sits at gridy 1 with no item at row 0. Under GridBagLayout an empty row
        // has no height, so the editor still starts at the top. Its weights of 0.1 give it all
        // extra space.
        constraints24.gridy = 1;
        constraints24.ipadx = 0;
        constraints24.ipady = 0;
        constraints24.weightx = 0.1;
        constraints24.weighty = 0.1;
        item.setConstraints(constraints24);
        page.addItem(item);
        pane.addPage(page);

        // The pane now holds all thirteen pages. The caller receives the only reference to this
        // tree.
        return pane;
    }
}
