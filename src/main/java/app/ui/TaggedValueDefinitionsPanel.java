/*
 * Shows a stereotype's tagged value definitions in a table where they can be added, renamed,
 * retyped and removed, and writes them back to the model. loadDefinitions copies the container's
 * children into TagDefinitionRow objects in definitions, a list the table model shares. Removed
 * rows that had a model element are kept in removedDefinitions until they are deleted. isModified
 * compares the rows with the model, checkDefinitions validates the names, and applyChanges
 * deletes, creates and updates elements, then reorders the container to match the table. The small
 * listener classes call back into the package-private members to show the add menu, remove rows
 * and refresh the buttons.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Property page for editing tag definitions. 
 */
public class TaggedValueDefinitionsPanel extends ModelPage implements MapperProvider {

	/** Mapper for tag values, created lazily. */
	private ValueMapper tagValueMapper;

	/**
	 * Visible only while updateEditButton finds a single enumeration row selected.
	 */
	private JButton editEnumButton;

	private JButton removeButton = null;

	/**
	 * Its enabled state also acts as the page's edit flag: the remove button, the table model's
	 * add check and the scroll pane all follow it.
	 */
	JButton addButton;

	JTable table = null;
	
	/** Definition rows for display in the table */
	ArrayList definitions = null;

	/** List of existing definition elements removed by the user */
	private ArrayList removedDefinitions = null;

	/**
	 * Created in createTablePanel, so it can still be null when disableEditing runs.
	 */
	private TableScrollPane tableScrollPane;

	/**
	 * Returns the mapper for tagged values, creating it on first use.
	 */
	public ValueMapper getMapper() {
		// Built on the first call and cached, so every later caller gets the same mapper.
		if (tagValueMapper == null) {
			ProjectContext context = factory.getContext();
			TaggedValueType type = new TaggedValueType("TaggedValue", context);
			TagValueSpecification spec = new TagValueSpecification(type);
			tagValueMapper =
				new ValueMapperBuilder(
					context,
					1,
					spec).build();
		}
		return tagValueMapper;
	}

	/**
	* Creates this property page.
	*/

	public TaggedValueDefinitionsPanel(
		PropertyPage page,
		ModelSession session,
		ModelElement element,
		PageProperty pageProperty) {

		super(page, session, element, pageProperty);
	}

	@Override
	protected void initialize(
		PropertyPage page,
		ModelSession session,
		ModelElement element) {

		super.initialize(page, session, element);
		// createTablePanel passes definitions to the table model, so both lists must exist before
		// initLayout runs.
		definitions = new ArrayList(5);
		removedDefinitions = new ArrayList(5);

		// initialize layout
		initLayout();

		// load property values
		refresh();
	}

	private void initLayout() {

		// specify border layout
		this.setLayout(new BorderLayout());

		Messages m = Messages.getInstance();

		// add components for table and buttons
		this.add("Center", createTablePanel(m));
		// The table is built before the button bar, so addButton may not exist yet when
		// createTablePanel runs.
		this.add("South", createButtonBar(m));
	}

	/**
	 * Creates button bar
	 */
	private Component createButtonBar(Messages m) {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		panel.add("West", createEditEnumPanel(m));
		panel.add("East", createAddRemovePanel(m));
		return panel;
	}

	private Component createEditEnumPanel(Messages m) {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		editEnumButton =
			new JButton(
				new StringBuffer(m.getString("Edit enumeration")).append("...").toString());
		// Starts hidden; updateEditButton shows it when it applies.
		editEnumButton.setVisible(false);
		panel.add(editEnumButton);
		editEnumButton.setMnemonic('e');
		editEnumButton.addActionListener(new EditEnumerationAction(this));
		return panel;
	}

	private JButton getAddButton() {
		// Lazy creation lets disableEditing disable the button even before the button bar is laid
		// out.
		if (addButton == null) {
			addButton = new JButton(Messages.getInstance().getString("Add"));
		}
		return addButton;
	}

	/**
	 * Creates panel for "Add..." and "Remove" buttons
	 */
	private Component createAddRemovePanel(Messages m) {

		// Reuses a button that getAddButton may already have made, so an earlier disabled state is
		// kept.
		addButton = getAddButton();
		addButton.setMnemonic('a');
		addButton.addActionListener(new AddDefinitionAction(this));

		removeButton = new JButton(m.getString("Remove"));
		removeButton.addActionListener(new RemoveDefinitionAction(this));

		removeButton.setMnemonic('m');

		// lay out buttons in panel
		JPanel panel = new JPanel();
		panel.setBorder(UiConstants.PANEL_BORDER);
		panel.setLayout(new GridBagLayout());
		// A weight of 1.0 with an EAST anchor on the add button pushes both buttons to the right
		// edge, and the remove button sits 6 pixels to its right.
		GridBagConstraints c =
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.EAST,
				GridBagConstraints.NONE,
				UiConstants.BUTTON_INSETS,
				0,
				0);
		panel.add(addButton, c);
		c = new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
										GridBagConstraints.CENTER, GridBagConstraints.NONE,
										new Insets(0, 6, 0, 0), 0, 0);
		panel.add(removeButton, c);

		EqualWidthGroup helper = new EqualWidthGroup();
		helper.addAll(new JComponent[] { addButton, removeButton });
		helper.setMinWidth(75);

		return panel;
	}

	final void removeSelected() {
		// Commits an active cell edit while the edited row's index is still valid, before any rows
		// are removed.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		if (DialogUtil.showConfirmDialog(SwingUtilities.getRoot(this) ,"Remove selected definitions?", "Confirm Removal", JOptionPane.YES_NO_OPTION)
				== JOptionPane.YES_OPTION) {
			int[] selection = table.getSelectedRows();
			// The selected indices come in ascending order, so walking them backwards keeps each
			// lower index valid. For example, removing rows 1 and 3 takes 3 and then 1; going
			// forwards would take old row 4 as the second step.
			for (int i = selection.length - 1; i >= 0; i--) { // go backwards
				TagDefinitionRow row = (TagDefinitionRow)definitions.get(selection[i]);
				ModelElement element = row.getElement();
				// Rows added since the last load have no element and are simply dropped. Rows that
				// have one are kept so applyChanges can delete the model element.
				if (element != null) {
					removedDefinitions.add(element);
				}
				definitions.remove(row);
			}
			((AbstractTableModel)table.getModel()).fireTableDataChanged();
			table.clearSelection();
		}
		// Focus returns to the table whether or not the removal was confirmed.
		table.requestFocus();
	}

	final void showAddMenu() {
		// Each item carries its numeric type code as its action command (0 text, 4 multi-line, 1
		// model element, 2 enumeration, 5 integer, 6 floating point, 7 boolean), which
		// AddTypeMenuListener parses back into an int.
		JPopupMenu popup = new JPopupMenu();
		AddTypeMenuListener listener = new AddTypeMenuListener(this);
		JMenuItem text = new JMenuItem("Text Tag");
		text.setActionCommand(String.valueOf(0));
		text.addActionListener(listener);
		JMenuItem multiline = new JMenuItem("Multi-line Text Tag");
		multiline.setActionCommand(String.valueOf(4));
		multiline.addActionListener(listener);
		JMenuItem element = new JMenuItem("Model Element Tag");
		element.setActionCommand(String.valueOf(1));
		element.addActionListener(listener);		
		JMenuItem enumx = new JMenuItem("Enumeration Tag");
		enumx.setActionCommand(String.valueOf(2));
		enumx.addActionListener(listener);
		JMenuItem integer = new JMenuItem("Integer Tag");
		integer.setActionCommand(String.valueOf(5));
		integer.addActionListener(listener);		
		JMenuItem real = new JMenuItem("Floating Point Number Tag");
		real.setActionCommand(String.valueOf(6));
		real.addActionListener(listener);				
		JMenuItem bool = new JMenuItem("Boolean Tag");
		bool.setActionCommand(String.valueOf(7));
		bool.addActionListener(listener);				
		popup.add(text);
		popup.add(multiline);
		popup.add(element);
		popup.add(enumx);
		// The HTML text item, type 3, is offered only when the application feature is on.
		if (Application.getInstance().getFeatures().isHtmlTextEnabled()) {
			JMenuItem html = new JMenuItem("HTML Text Tag");
			html.setActionCommand(String.valueOf(3));
			html.addActionListener(listener);
			popup.add(html);
		}
		popup.add(integer);
		popup.add(real);
		popup.add(bool);
		// Opens just below the add button.
		popup.show(addButton, 0, addButton.getHeight());
	}

	/*
	 * Creates a definition and puts it in the table
	 */
	void addDefinition(int type) {
		TagDefinitionRow row = new TagDefinitionRow();
		// Picks the first free name from Tag, Tag2, Tag3 and so on, compared exactly and
		// case-sensitively. With Tag and Tag2 taken, the loop tries Tag2 and then settles on Tag3.
		ArrayList names = new ArrayList(definitions.size());
		Iterator rows = definitions.iterator();
		while (rows.hasNext()) {
			names.add(((TagDefinitionRow)rows.next()).getName());
		}
		String name = "Tag";
		String newName = name;
		int unique = 2;
		while (names.contains(newName)) {
			newName = new StringBuffer(name).append(unique).toString();
			unique++;
		}
		row.setName(newName);
		// The default enumeration type becomes an ordinary enumeration row (type 2), prefilled
		// with the default enumeration and its default value.
		if (type == TaggedValueDefinition2.TYPE_DEFAULT_ENUMERATION) {
			type = 2;
			row.setEnumeration(TaggedValueDefinition2.getDefaultEnumeration());
			row.setDefaultValue(
				TaggedValueDefinition2.DEFAULT_ENUMERATION_VALUE);
		}
		row.setType(type);
		definitions.add(row);

		// The insert event, the selection, the scrolling and the edit all use this index of the
		// appended row.
		int addedItem = definitions.indexOf(row);
		((AbstractTableModel)table.getModel())
			.fireTableRowsInserted(addedItem, addedItem);

		table.getSelectionModel().setSelectionInterval(
			addedItem, addedItem);
		table.scrollRectToVisible(table.getCellRect(addedItem, 0, false));
		table.requestFocus();
		// Opens the first column of the new row for editing right away.
		table.editCellAt(addedItem, 0);
	}

	/*
	 * Loads/reloads values of this property page
	 */
	@Override
	protected void loadDefinitions() {
		// Commits any active edit before the list is cleared, so no pending value is written into
		// a stale row.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		definitions.clear();
		// Discards pending deletions, so a reload brings the page back in line with the model.
		removedDefinitions.clear();
	
		ModelElement defs = modelElement.getModelPropertyAsCompositeMetaModelElement(
			"taggedValueDefinitions");
	
		if (defs != null) {
			Iterator tags = defs.childIterator("TaggedValueDefinition");
	
			if (tags != null) {
				// copy values into table model
				while (tags.hasNext()) {
					ModelElement def = (ModelElement)tags.next();
					TagDefinitionRow entry = new TagDefinitionRow();
					entry.setElement(def);
					entry.setName(def.getNickname());
					int type = def.getModelPropertyAsInt("type");
					entry.setType(type);
					// Model element tags (type 1) keep no default value. Enumerations (2) also
					// bring their value list, and HTML text tags (3) bring their resolved
					// template.
					if (type != 1) {
						entry.setDefaultValue(
								def.getModelPropertyAsString("defaultValue"));
						if (type == 2) {
							entry.setEnumeration(((TaggedValueDefinition2)def).copyEnumeration());
						} else if (type == 3) {
							entry.setTemplate(((TaggedValueDefinition2)def).resolveTemplate(true));
						}
					}
					definitions.add(entry);
				}
			}
		}
		((AbstractTableModel)table.getModel()).fireTableDataChanged();
		// Selection is cleared after the data change, so updateButtons sees no selection.
		table.clearSelection();
	
		updateButtons();
	}

	/*
	 * Writes the table contents back to the model elements
	 */
	@Override
	protected void applyChanges(ChangeRecorder recorder) {
		
		// Commits the active edit so its value is included in what gets written.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		
		// With no rows left, the model element is treated as a Stereotype3, every child of its
		// container is deleted, and the container is detached.
		if (definitions.isEmpty()) {
			// special case - no definitions, so delete them all and clear the container
			Stereotype3 stereotype = (Stereotype3)modelElement;
	
			// get definitions and delete them all
			TaggedValueContainer2 defs = stereotype.getTaggedValueContainer();
			if (defs != null) {
				ModelElement[] children = defs.toChildrenArray();
				if (children != null) {
					int numChildren = children.length;
					for (int i = 0; i < numChildren; i++) {
						// While a tracker exists, is active and is not paused, each child is
						// recorded before it is deleted.
						ChangeTracker tracker = ChangeTracker.getInstance();
						if (tracker != null && tracker.isActive() &&
								!tracker.isPaused()) {
							tracker.record(
								new ElementCreateCommand(
									children[i], false));
						}
						children[i].delete(null);
					}
				}
				// The container property is recorded before it is set to null.
				ChangeTracker tracker = ChangeTracker.getInstance();
				if (tracker != null && tracker.isActive() &&
						!tracker.isPaused()) {
					tracker.record(modelElement.
						getModelPropertyByName("taggedValueDefinitions"));
				}
				
				stereotype.setTaggedValueDefinitions((TaggedValueContainer2)null);
			}
		} else {
			// normal case
			boolean wasEnabled = ModelNotifications.isEnabled();
			// Notifications are off for the whole batch, and the earlier setting is restored in
			// finally, including after a logged failure.
			ModelNotifications.setEnabled(false);
			try {
				// get container element
				ModelElement defs = modelElement.
						getModelPropertyAsCompositeMetaModelElement(
							"taggedValueDefinitions");
		
				// delete definitions that were removed from table
				Iterator removedElements = removedDefinitions.iterator();
				// Each removed element is first detached from its stereotype, then deleted, and
				// each step is recorded while tracking.
				while (removedElements.hasNext()) {
					ModelElement def = (ModelElement)removedElements.next();
					if (def.getModelPropertyAsMetaModelElement("tagDefStereotype") !=
							null) {
						ChangeTracker tracker = ChangeTracker.getInstance();
						if (tracker != null &&
								tracker.isActive() &&
								!tracker.isPaused()) {
							tracker.record(
								def.getModelPropertyByName("tagDefStereotype"));
						}
						def.setModelPropertyAsMetaModelElement("tagDefStereotype",
							null);
					}
					ChangeTracker tracker = ChangeTracker.getInstance();
					if (tracker != null &&
							tracker.isActive() &&
							!tracker.isPaused()) {
						tracker.record(new ElementCreateCommand(def, false));
					}
					
					def.delete(null);
				}
				// Cleared so that a later apply doesn't try to delete the same elements again.
				removedDefinitions.clear();
		
				// create a definition container if necessary
				if (defs == null) {
					// A container is created on demand, for example when the first definition is
					// added to a stereotype that had none.
					defs = factory.createElement(
						"TaggedValueDefinitionContainer", true);
					ChangeTracker tracker = ChangeTracker.getInstance();
					if (tracker != null &&
							tracker.isActive() &&
							!tracker.isPaused()) {
						tracker.record(new ElementCreateCommand(defs, true));
					}
		
					modelElement.setModelPropertyAsCompositeMetaModelElement(
							"taggedValueDefinitions", defs);
				}
		
				Iterator entries = definitions.iterator();
				while (entries.hasNext()) {
					TagDefinitionRow entry = (TagDefinitionRow)entries.next();
					ModelElement def = entry.getElement();
					boolean isNew = false;
		
					// create definition element if necessary
					if (def == null) {
						// A row without an element gets a new definition, added to the container
						// and pointing back at this stereotype. The row is bound to it, so the
						// next apply updates the element instead of creating another.
						isNew = true;
						def = factory.createElement(
								"TaggedValueDefinition", true);
						ChangeTracker tracker = ChangeTracker.getInstance();
						if (tracker != null &&
								tracker.isActive() &&
								!tracker.isPaused()) {
							tracker.record(new ElementCreateCommand(def, true));
						}
						def.setNameForCreate(entry.getName());
						defs.addChild(def);
						def.setModelPropertyAsMetaModelElement(
							"tagDefStereotype", modelElement);
						entry.setElement(def);
					}
		
					String name = entry.getName();
					// Null-safe comparison: a null row name counts as a change only if the element
					// has a nickname.
					if (name == null ? def.getNickname() != null :
						(!name.equals(def.getNickname()))) {
						// New elements just take the name. Existing ones are recorded and renamed,
						// and so is every TagReference owner that refers to them through
						// "tagDefinition".
						if (isNew) {
							def.setNameForCreate(name);
						} else {
							ChangeTracker tracker = ChangeTracker.getInstance();
							if (tracker != null &&
									tracker.isActive() &&
									!tracker.isPaused()) {
								tracker.record(new ElementUpdateCommand(def));
							}
			
							def.setNickname(name);
					
							// rename all elements that refer to this definition as "tagDefinition"
							for (Iterator referencedBy = def.referencedByIterator();
										referencedBy !=
										null;) {
								// The loop has no update clause: it ends by break once the
								// iterator is exhausted, and continue skips references of another
								// kind or another property. A null iterator skips the loop
								// entirely.
								if (referencedBy.hasNext()) {
									Object refObject =
										referencedBy.next();
									if (!(refObject instanceof TagReference)) {
										continue;
									}
									TagReference tagRef = (TagReference)refObject;
									if (!"tagDefinition".equals(
										tagRef.getPropertyName())) {
										continue;
									}
									ModelElement tagRelationship = tagRef.getOwner();
									// Reuses the tracker fetched for the rename above.
									if (tracker != null &&
											tracker.isActive() &&
											!tracker.isPaused()) {
										tracker.record(new ElementUpdateCommand(tagRelationship));
									}
									tagRelationship.setNickname(name);
								} else {
									break;
								}
							}
						}
					}
		
					int tagType = entry.getType();
					// The old type is recorded only for existing elements whose type actually
					// changes.
					if (!isNew &&
							(
								def.getModelPropertyAsInt("type") !=
								tagType)) {
						recorder.addProperty(def.getModelPropertyByName("type"));
					}
					def.setModelPropertyAsInt("type",
						tagType);
		
					// The default value of every existing element is recorded, whether it changed
					// or not.
					if (!isNew) {
						recorder.addProperty(def.getModelPropertyByName("defaultValue"));
					}
					// Only type 1, or a code outside 0 to 7, stores null here; every other type
					// stores the row's default value.
					def.setModelPropertyAsString(
						"defaultValue",
						((tagType == 0) ||
								(tagType ==
								5) ||
								(tagType ==
								6) ||
								(tagType ==
								7) ||
								(tagType ==
								4) ||
								(tagType ==
								2) ||
								(tagType ==
								3)) ? entry.getDefaultValue() :
							null);
		
					// Enumeration rows write their list through the factory, and HTML text rows
					// write their template.
					if (tagType == 2) {
						((TaggedValueDefinition2)def).setEnumeration(entry.getEnumeration(), factory);
					} else if (tagType == 3) {
						((TaggedValueDefinition2)def).setTemplate(
							entry.getTemplate());
					}
				}
		
				int numDefs = definitions.size();
				// reorder definitions to use correct display order
				if (numDefs > 1) {
		
					// With two or more rows, the container's children are compared id by id with
					// the rows' elements in table order. Any mismatch in order or count triggers a
					// recorded reorder to table order. For example, rows [B, A] against children
					// [A, B] fail at the first id.
					boolean newOrder = false;
		
					// build a comparison list of ids
					ArrayList idsList = new ArrayList();
		
					defs = modelElement.getModelPropertyAsCompositeMetaModelElement(
						"taggedValueDefinitions");
						
					if (defs != null) {
						CompositeElement tagDefs = new CompositeCollection(numDefs);
						Iterator rows = definitions.iterator();
		
						while (rows.hasNext()) {
							TagDefinitionRow entry = (TagDefinitionRow)rows.next();
							ModelElement def = entry.getElement();
							// skip rows without an element
							if (def != null) {
								tagDefs.addMetaModelElement(def);
								idsList.add(def.getId());
							}
						}
		
						// get a list of current definition elements
						ModelElement[] children = defs.toChildrenArray();
		
						// just check that the ids and order match, if they don't,
						// reorder the definition container children
						newOrder = false;
						if (children != null) {
							if (idsList.size() == children.length) {
								ModelElement[] childElements = children;
								int i = 0;
								for (int j = childElements.length;
									 i < j; i++) {
									ModelElement current = childElements[i];
									// idsList is consumed from the front, so child i is compared
									// with row i.
									String removed =
										(String)idsList.remove(0);
									if (!removed.equals(
											current.getId())) {
										newOrder = true;
										break;
									}
								}
						
							} else {
								// A different count always forces a reorder.
								newOrder = true;
							}
						} else {
							// No children but some row ids also forces a reorder.
							if (!idsList.isEmpty()) {
								newOrder = true;
							}
						}
		
						if (newOrder) {
							ChangeTracker tracker = ChangeTracker.getInstance();
							if (tracker != null && tracker.isActive() &&
									!tracker.isPaused()) {
								tracker.record(
									new ReorderCommand((ContainerElement)defs));
							}
		
							defs.reorderChildren(tagDefs);
						}
					}
				}
			} catch (Throwable throwable) {
				// Any Throwable is logged here and not passed on to the caller.
				Logger.log(throwable);
			} finally {
				ModelNotifications.setEnabled(wasEnabled);
			}
		}
	}

	/*
	 * Disables this page and its controls
	 */
	@Override
	public void disableEditing() {
		super.disableEditing();
		// Because updateButtons and TagDefinitionTableModel read the add button's state, disabling
		// it also blocks removing and adding.
		getAddButton().setEnabled(false);
		if (tableScrollPane != null) {
			tableScrollPane.setEnabled(false);
		}
	}

	/*
	 * Returns true if property page is modified
	 */
	@Override
	protected boolean isModified() {
		// Commits the active edit so the comparison sees the typed value.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		
		if (!definitions.isEmpty()) {
			try {
				ModelElement defs = modelElement.getModelPropertyAsCompositeMetaModelElement("taggedValueDefinitions");
				Iterator removedElements = removedDefinitions.iterator();
				while (removedElements.hasNext()) {
					ModelElement def = (ModelElement)removedElements.next();
					if (def.getModelPropertyAsMetaModelElement("tagDefStereotype") !=
							null) {
						// A removed element that still has its stereotype reference means its
						// deletion has not been applied yet.
						return true;
					}
				}
				// As a side effect, this query empties removedDefinitions once none of its
				// elements is still attached.
				removedDefinitions.clear();
		
				// Rows exist but the model has no container, so there is a change.
				if (defs == null) {
					return true;
				}
				Iterator entries = definitions.iterator();
				while (entries.hasNext()) {
					TagDefinitionRow entry = (TagDefinitionRow)entries.next();
					ModelElement def = entry.getElement();
					// a row without an element is a new definition
					if (def == null) {
						// A row without an element is new, so there is a change.
						return true;
					}
					// check if names still match
					if (!stringsEqual(entry.getName(), def.getNickname())) {
						return true;
					}
					
					int type = entry.getType();
					if (def.getModelPropertyAsInt("type") != type) {
						return true;
					}
					// Uses the same type set as applyChanges, so only type 1 is compared against
					// null.
					String value = (type == 0 || 
							type == 4 || 
							type == 2 || 
							type == 5
							|| type == 6
							|| type == 7
							|| type == 3) ? entry.getDefaultValue() : null;
					if (!stringsEqual(value, def.getModelPropertyAsString("defaultValue"))) {
						return true;
					}
					// Enumerations differ if their lengths differ, with a null array counting as
					// length 0, or if any entry differs. For example, [a, b] against [a, c]
					// differs at index 1.
					if (type == 2) {
						TaggedValueDefinition2 enumDef = (TaggedValueDefinition2)def;
						
						String[] prevValues = enumDef.getEnumeration();
						String[] values = entry.getEnumeration();
						int nValues = (prevValues != null) ? prevValues.length : 0;
						int nEntries = (values != null) ? values.length : 0;
						if (nValues != nEntries) {
							return true;
						}
						for (int i = 0; i < nValues; i++) {
							boolean same = stringsEqual(values[i], prevValues[i]);
							if (!same) {
								return true;
							}
						}
					} else if (type == 3) {
						TaggedValueDefinition2 templateDef = (TaggedValueDefinition2)def;
						String prevValue = templateDef.getTemplate();
						if (!stringsEqual(entry.getTemplate(), prevValue)) {
							return true;
						}
					}
				}
			} catch (Throwable throwable) {
				// An exception stops the field checks and falls through to the order check instead
				// of reporting a change.
				Logger.log(throwable);
			}
		} else {
			// special case - no definitions, so check if container element still has children
			TaggedValueContainer2 defs = ((Stereotype3)modelElement).getTaggedValueContainer();
			if (defs != null) {
				// are there any children at all
				ModelElement[] children = defs.toChildrenArray();
				if (children != null && children.length > 0) {
					return true;
				}
			}
		}

		// check element order
		if (definitions.size() > 1) {
			
			ModelElement defs = modelElement.getModelPropertyAsCompositeMetaModelElement("taggedValueDefinitions");
			if (defs != null) {
				Iterator children = defs.childIterator("TaggedValueDefinition");
				if (children != null && children.hasNext()) {
					// compare order of ids
					boolean differenOrder = false;
					Iterator entries = definitions.iterator();
					while (!differenOrder && entries.hasNext() && children.hasNext()) {
						TagDefinitionRow entry = (TagDefinitionRow)entries.next();
						Object child = children.next();
						if (entry.getElement() != child) {
							differenOrder = true;
						}
					}
					if (differenOrder) {
						return true;
					}
				}
			}
		}
		
		// no changes were made
		return false;
	}

	/**
	 * Verifies that all definitions have names and that the names are unique
	 */
	@Override
	protected boolean checkDefinitions(ValidationCollector collector) {
		boolean ok = true;
		ArrayList defs = new ArrayList(definitions.size());
		boolean noNameReported = false;
		Iterator entries = definitions.iterator();
		while (entries.hasNext()) {
			TagDefinitionRow entry = (TagDefinitionRow)entries.next();
			String name = entry.getName();
			// Names are compared after trimming and case-sensitively, so "Tag" and " Tag " clash.
			// Each duplicate after the first gets its own error, while blank or null names produce
			// a single error in total.
			if (!(name == null || name.trim().length() <= 0) ) {
				String longName = name.trim();
				if (!defs.contains(longName)) {
					defs.add(longName);
				}
				else {
					ValidationError error = new ValidationError();
					error.setComponent(this.table);
					error.setMessage(
						new StringBuffer("Definition with name \"").
							append(longName).append("\" already exists").toString());
					error.setPage(this);
					collector.addError(error);
					ok = false;
				}
			} else {
				if (!noNameReported) {
					noNameReported = true;
					ValidationError error = new ValidationError();
					error.setComponent(this.table);
					error.setMessage("All definitions must have names");
					error.setPage(this);
					collector.addError(error);
					ok = false;
					continue;
				}
			}
		}
		return ok;
	}

	/**
	 * Lays out table panel
	 */
	private Component createTablePanel(Messages m) {
		table = new JTable(new TagDefinitionTableModel(this, m, definitions));
		new TableDecorator().decorate(table);
		TableColumnModel columns = table.getColumnModel();
		// Column 1 holds the type and column 2 the default value, each with its own editor and
		// renderer.
		TableColumn col2 = columns.getColumn(1);
		col2.setCellEditor(new TagTypeCellEditor(true));
		col2.setCellRenderer(new TagTypeCellRenderer());
		// Selection changes refresh the buttons and move the row property listener.
		table.getSelectionModel().addListSelectionListener(
			new TagSelectionListener(this));
		TableColumn col3 = columns.getColumn(2);
		col3.setCellEditor(new DefaultValueCellEditor(this));
		col3.setCellRenderer(new DefaultValueCellRenderer(this));
		tableScrollPane = new TableScrollPane(table);
		// On the first layout addButton is still null, so the scroll pane keeps its default
		// enabled state.
		if (addButton != null) {
			tableScrollPane.setEnabled(addButton.isEnabled());
		}
		return tableScrollPane;
	}

	/**
	 * Adjusts button enable states
	 */
	final void updateButtons() {
		int selectedRow = table.getSelectedRowCount();
		// Removal needs at least one selected row and an enabled add button, so a read-only page
		// never enables it.
		removeButton.setEnabled(selectedRow > 0 && addButton.isEnabled());
		updateEditButton();
	}

	/**
	 * Shows the edit enumeration button only for a single selected enumeration row
	 */
	final void updateEditButton() {
		boolean aflag = false;
		// A multiple selection or any non-enumeration row hides the button.
		if (table.getSelectedRowCount() == 1 && (
					(
						(TagDefinitionRow)definitions.get(table.getSelectedRow())).getType() ==
					2)) {
			aflag = true;
		}
		editEnumButton.setVisible(aflag);
	}
}
