/*
 * Ties one report document's model (DocumentBody), its Swing view (DiagramView) and an edit
 * history (HistoryRecorder) to a DiagramWindow. Most edit commands follow the same order: check
 * canModify, commit the edit in progress, change the model, mirror the change in the view, record
 * it in history and call markModified. markModified sets the local dirty flag and also flags the
 * project. Long work such as layout reports progress from a task and sends selection updates back
 * to the event dispatch thread. Static export entry points load their own model with no window or
 * view, and share the group-building and timing code with the instance export path.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.html.StyleSheet;

/**
 * One controller serves one window. setView must be called before any method that touches the
 * view, because those methods use the field directly without a null check.
 */
public class DiagramController {
	private final DiagramWindow window;
	/**
	 * Package-visible and null until setView assigns it.
	 */
	DiagramView view;
	/**
	 * The model object lasts as long as the controller. load and refresh fill it in place instead
	 * of replacing it, so references held elsewhere stay valid.
	 */
	final DocumentBody model = new DocumentBody();
	
	private ProjectContext settings;
	private boolean enabled = true;
	/**
	 * Set by markModified. Cleared only by a successful reload in refresh.
	 */
	private boolean dirty;
	
	final HistoryRecorder history;
	private double zoom;
	/**
	 * Re-entrancy guard: a setZoom that arrives while the view is still applying a zoom returns at
	 * once.
	 */
	private boolean zooming;
	/**
	 * Head of a chain of contexts. Each createUndoStack call links the new context to the previous
	 * head.
	 */
	private ModelContext2 undoStack;

	/**
	 * With a null window, settings stays null and zoom stays 0.0. canModify then returns false
	 * because of its window check.
	 */
	public DiagramController(DiagramWindow window) {
		this.window = window;
		if( this.window != null ) {
			this.settings = window.getProject().getRenderer().getContext();
			zoom = window.getProject().getZoomValue();
		}
		history = new HistoryRecorder(this);
	}
	
	public boolean canModify() {
		return canModify(null);
	}

	/**
	 * A null isLocked falls back to the project's allow-modify-for-locked flag, and a non-null
	 * value overrides it. The && chain short-circuits from left to right, so the window null check
	 * guards every later getProject call.
	 */
	public boolean canModify(Boolean isLocked) {
		return AppConfig.editingEnabled && AppConfig.editingLicensed 
				&& enabled && window != null
				&& window.getProject().isOpen()
				&& window.getProject().isValid()
				&& (isLocked != null ? isLocked.booleanValue() : window.getProject().isAllowModifyForLocked());
	}

	/**
	 * Failures are logged and swallowed. When loading throws, the group rebuild and the status bar
	 * update are skipped as well.
	 */
	public void load() {
		Project p = window.getProject();
		try {
			new DocumentLoader(this).load(model, p);
			updateGroupItems();
			window.getStatusBar().update();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	/**
	 * Runs only when dirty. The view commits first so the reload sees the latest edits. If the
	 * load throws, dirty stays true, so the next call tries again.
	 */
	public void refresh() {
		if( !isModified() )
			return;
		view.commit();
		Project p = window.getProject();
		try {
			new DocumentLoader(this).load(model, p, getSettings().getDocumentSettings());
			dirty = false;
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	public DocumentBody getModel() {
		return model;
	}
	
	public ProjectContext getSettings() {
		return settings;
	}
	
	public Project getProject() {
		return window.getProject();
	}
	
	public Container getRootPane() {
		return SwingUtilities.getRootPane(window);
	}
	
	/**
	 * A no-op when editing is not allowed. Otherwise the LayoutTask runs through ProgressDialogs
	 * with the root window as parent.
	 */
	public void relayout() {
		if( !canModify() )
			return;
		ProgressDialogs.run(getParentWindow(), new LayoutTask(this));
	}
	
	/**
	 * Rebuilds the element list. Field elements that carry a group name are expanded through
	 * GroupBuilder once per name, and the result is cached in groupMap. All other elements are
	 * kept only if included. The loop covers the first half of the progress range; the rest of the
	 * method finishes it.
	 */
	void layoutElements(LayoutTask task) {
		DocumentElement[] elements = model.getElements();
		if( elements != null ) {
			ElementCollector ec = new ElementCollector();
			Map<String, GroupResult> groupMap = null;
			ModelContext2 undoStack = null;
			int length = elements.length;
			for( int i = 0; i < length; i++ ) {
				DocumentElement e = elements[i];
				if( task != null )
					task.setProgress(task.getMaxProgress() / 2 * i / length);
				boolean handled = false;
				if( e instanceof FieldElement ) {
					FieldElement fe = (FieldElement) e;
					String groupName = fe.getGroupName();
					if( groupName != null ) {
						// The map is created lazily, and the undo stack is created on the first
						// group only. A document with no named groups creates neither.
						if( groupMap == null )
							groupMap = new HashMap<String, GroupResult>();
						GroupResult result;
						if( !groupMap.containsKey(groupName) ) {
							if( undoStack == null )
								undoStack = createUndoStack();
							// The builder receives the whole element array and the current index,
							// so it can see the group's other members.
							result = new GroupBuilder().build(fe.getSource(), fe.getExtra(), fe.getKind(), getSettings(), undoStack, elements, i);
							groupMap.put(groupName, result);
						} else
							result = groupMap.get(groupName);
						// Later members of the same group reuse the cached result. Such an element
						// survives only if the builder counted it as a member and it is included.
						if( result.getMembers().contains(e) && e.isIncluded() )
							ec.add(e);
						// A group's generated items are added once, at the position the builder
						// reports. That keeps them from repeating for every member of the group.
						if( result.getIndex() == i ) {
							FieldElement[] items = result.getItems();
							if( items != null )
								ec.addAll(items);
						}
						handled = true;
					}
				}
				if( !handled && e.isIncluded() )
					ec.add(e);
			}
			// Scan results are applied and the model is replaced only after the whole walk.
			// Numbering is refreshed afterwards against the new list.
			LabelUtils.applyScanResult(this.getProject(), this.getSettings());
			model.setElements(ec);
			new ListNumbering(this).refresh();
		}
		// Runs even when the model had no elements.
		markModified();
		updateGroupItems();
		// The selection reset touches Swing, so it must run on the event dispatch thread. From a
		// worker, invokeAndWait blocks until it has run. If that fails, the reset is done directly
		// as a fallback.
		if( task == null || SwingUtilities.isEventDispatchThread() )
			setSelection(null);
		else {
			try {
				SwingUtilities.invokeAndWait(new InvokeAndWaitTask(this, task));
			} catch (Exception e) {
				Logger.logException(e);
				setSelection((Selection)null);
			}
		}
		if( task != null )
			task.setProgress(task.getMaxProgress());
	}

	public void refreshView() {
		setSelection(null);
	}

	/**
	 * A null selection is also how the view is refreshed (see refreshView).
	 */
	public void setSelection(Selection selection) {
		getView().select(selection);
	}
	
	/**
	 * insertItem records the new paragraph in history. The paragraph is not sent to the diagram
	 * here; InsertElementTask runs later on the event queue.
	 */
	public void insertElement() {
		if( !canModify() )
			return;
		commitEdit();
		DiagramView de = getView();
		ListParagraph paragraph = new ListParagraph();
		CanvasElement element = (CanvasElement) insertItem(paragraph, de.getCurrentPage(), false);
		SwingUtilities.invokeLater(new InsertElementTask(this, de, element, paragraph));
	}
	
	/**
	 * record is false, so this insertion itself adds no history entry.
	 */
	public void insertConnector() {
		if( !canModify() )
			return;
		commitEdit();
		ListParagraph paragraph = new ListParagraph();
		DiagramView de = getView();
		CanvasElement element = (CanvasElement) insertItemAt(paragraph, de.getCurrentPage(), false, false);
		StyledDocument document = element.getDocument();
		SwingUtilities.invokeLater(new InsertConnectorTask(this, de, element, document, paragraph));
	}
	
	/**
	 * The context menu is used on macOS only and opens just below the source component (y equals
	 * its height). Other platforms go straight to the import dialog.
	 */
	public void showContextMenu(JComponent source) {
		if( !canModify() )
			return;
		if( !PlatformCheck.isMac() )
			showImportDialogOrMenu();
		else {
			commitEdit();
			new ContextMenu().show(source, source, 0, source.getHeight(), new ContextMenuListener(this));
		}
	}
	
	public void showImportDialogOrMenu() {
		if( !canModify() )
			return;
		commitEdit();
		ImportDialog d = new ImportDialog();
		// A result of 0 from DialogRunner.run means the dialog was accepted. The same convention
		// is used throughout this class.
		if( 0 == DialogRunner.run(getParentWindow(), d) ) {
			int format = d.getFormat();
			placeElement(d.getPath(), format);
		}
	}
	
	/**
	 * Import...: the text of the file (format 1: HTML, its tags left out) as a paragraph after
	 * the selection.
	 */
	public void placeElement(String path, int format) {
		try {
			// The whole file is read into memory and decoded as UTF-8.
			String text = new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), java.nio.charset.StandardCharsets.UTF_8);
			// Example: "<p>a  b</p>" becomes " a  b " after tag removal, then " a b " after
			// whitespace collapsing, and "a b" after trim.
			if( format == 1 )
				text = text.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
			insertItem(new ListParagraph(text.trim(), 0), getView().getCurrentPage(), true);
		} catch (Exception e) {
			Logger.logException(e);
			DialogUtil.showMessageDialog(getParentWindow(), e.getMessage());
		}
	}

	/**
	 * This path has no canModify check. The new document is sized to the page layout and placed at
	 * (x, y). Its bounds go into the paragraph before layout and the history entry.
	 */
	public void placeElement(int x, int y) {
		ListParagraph paragraph = new ListParagraph();
		CanvasElement element = (CanvasElement) insertItem(paragraph, getView().getCurrentPage(), false);
		StyledDocument document = element.getDocument();
		DialogRunner.applyStyle(document, getModel());
		PageLayout layout = model.getReportInfo().getLayout();
		document.getComponent().setSize((int)layout.getWidth(), (int)layout.getHeight());
		document.placeAt(x, y);
		paragraph.add(document.getBounds());
		element.layout();
		history.record(paragraph);
		SwingUtilities.invokeLater(new PlaceElementTask(this, element));
	}

	/**
	 * Inserts a SectionBreak at the current page. It is recorded in history and queued for the
	 * diagram.
	 */
	public void insertLabel() {
		if( !canModify() )
			return;
		commitEdit();
		SectionBreak paragraph = new SectionBreak();
		insertItem(paragraph, getView().getCurrentPage(), true);
	}
	
	public void insertFromTemplate(TemplateRequest tr, int kind) {
		insertTemplates(tr.getName(), tr.getPath(), tr.getIndexes(), tr.getKeys(), kind, true);
	}
	
	/**
	 * Walks the three parallel arrays from the last index down, so values and names need at least
	 * indexes.length entries. Entries whose template cannot be found are skipped silently.
	 */
	public void insertTemplates(String name, String[] values, int[] indexes, String[] names, int kind, boolean addToDiagram) {
		if( !canModify() )
			return;
		commitEdit();
		for( int i = indexes.length - 1; i >= 0; i-- ) {
			int index = indexes[i];
			String value = values[i];
			String templateName = names[i];
			TemplateEntry entry = TemplateRegistry.get().find(templateName, name);
			if( entry == null )
				continue;
			loadFile(entry.getFile(), value, index, kind, addToDiagram);
		}
	}
	
	public void insertFile(String path, String source, int template, int kind, boolean addToDiagram) {
		if( !canModify() )
			return;
		commitEdit();
		loadFile(path, source, template, kind, addToDiagram);
	}
	
	/**
	 * A path that does not exist returns without any message. Each call makes a new undo context
	 * for the builder.
	 */
	private void loadFile(String path, String source, int template, int kind, boolean addToDiagram) {
		File f = new File(path);
		if( !f.exists() )
			return;
		boolean handled = false;
		GroupResult result = new GroupBuilder().build(path, source, template, getSettings(), createUndoStack());
		FieldElement[] items = result.getItems();
		if( items == null )
			handled = result.isHandled();
		else {
			handled = true;
			// Generated item i goes to position kind + i. Example: kind 0 and three items give 0,
			// 1 and 2. Items without a template are skipped but still use up their offset.
			for( int i = 0, length = items.length; i < length; i++ ) {
				FieldElement e = items[i];
				if( e.getTemplate() == null )
					continue;
				insertItem(e, kind + i, addToDiagram);
			}
		}
		// Used only when the builder produced no items and did not report the file as handled. It
		// falls back to a single field element for the file, and skips it if no template resolves.
		if( !handled ) {
			FieldElement e = new FieldElement();
			e.setContext(getSettings());
			e.setPath(path);
			e.setTitle(source);
			e.setKind(template);
			if( e.getTemplate() == null )
				return;
			insertItem(e, kind, addToDiagram);
		}
	}
	
	/**
	 * The same as insertItemAt with history recording switched on.
	 */
	private PageItem insertItem(DocumentElement element, int kind, boolean addToDiagram) {
		return insertItemAt(element, kind, addToDiagram, true);
	}
	
	/**
	 * The view turns kind into a model index. The model changes first, then numbering is previewed
	 * for the single new element, and the view inserts and selects the item. History is recorded
	 * only when record is true.
	 */
	private PageItem insertItemAt(DocumentElement element, int kind, boolean addToDiagram, boolean record) {
		int index = view.resolveIndex(kind);
		model.placeAt(element, index);
		DocumentElement[] newElements = new DocumentElement[] {element};
		List labels = new ListNumbering(this).previewNumbering(newElements);
		PageItem item = getView().insertAt(element, index, labels);
		getView().setItemSelected(item, true);
		if( record )
			history.record(element);
		try {
			// a page break that opens a new container right after a symbol item gets a section break at the same index
			JComponent[] children = item.getComponents();
			if( children != null && children.length > 0 )
				for( int i = children.length - 1; i > 0; i-- ) {
					JComponent c = children[i];
					if( c instanceof PageBreakItem ) {
						Container parent = c.getParent();
						boolean isFirst = parent.getComponent(0) == c;
						if( isFirst ) {
							JComponent p = children[i - 1];
							if( p.getParent() != parent && isSymbolContainer(p) ) {
								SectionBreak paragraph = new SectionBreak();
								model.placeAt(paragraph, index);
								getView().insertAt(paragraph, index, null);
								if( record )
									history.record(paragraph);
							}
						}
						break;
					}
				}
		} catch (Exception e) {
			// Errors in the section-break step are only logged, so the insertion itself still
			// completes.
			Logger.logException(e);
		}
		if( addToDiagram )
			SwingUtilities.invokeLater(new InsertItemTask(this, item));
		markModified();
		return item;
	}
	
	/**
	 * True for a SymbolItem itself, or for a ContainerItem with a SymbolItem among its direct
	 * children. Deeper descendants are not checked.
	 */
	private boolean isSymbolContainer(JComponent c) {
		if( c instanceof SymbolItem )
			return true;
		if( c instanceof ContainerItem ) {
			for( int i = c.getComponentCount() - 1; i >= 0; i-- ) {
				Component child = c.getComponent(i);
				if( child instanceof SymbolItem )
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Needs a window, because getProject goes through it.
	 */
	public void markModified() {
		dirty = true;
		getProject().markDirty();
	}
	
	public boolean isModified() {
		return dirty;
	}
	
	/**
	 * Removes the element from the model and the view only. It records no history and does not
	 * renumber labels.
	 */
	private void deleteItem(DocumentElement element) {
		if( !canModify() )
			return;
		model.remove(element);
		getView().removeAll(new DocumentElement[] {element}, model, null);
		markModified();
	}

	/**
	 * New labels and the history entry are taken while the elements are still in the model. The
	 * model and view removals come after.
	 */
	private void deleteItems(DocumentElement[] elements) {
		if( !canModify() )
			return;
		ListNumbering num = new ListNumbering(this);
		List labels = num.renumberAfter(elements);
		history.record(elements);
		model.removeAll(elements);
		getView().removeAll(elements, model, labels);
		markModified();
	}
	
	public boolean commitEdit() {
		DiagramView dv = getView();
		return dv.commit(dv.getFocus());
	}

	public boolean applyEdit(PageItem record) {
		return getView().commit(record);
	}
	
	/**
	 * Width and height are captured before the dialog edits the layout in place. If canModify is
	 * false, the dialog opens read-only. Accepting always marks the document modified, but field
	 * elements get the new report info only when the size changed.
	 */
	public void resizePage() {
		ReportInfo info = model.getReportInfo();
		PageLayout layout = info.getLayout();
		double ow = layout.getWidth();
		double oh = layout.getHeight();
		PageSizeDialog d = new PageSizeDialog(info, window.getProject(), this);
		d.setEditable(canModify());
		if( 0 == DialogRunner.run(getParentWindow(), d) ) {
			markModified();
			if( layout.getWidth() != ow || layout.getHeight() != oh ) {
				DocumentElement[] elements = model.getElements();
				if( elements != null ) {
					for( DocumentElement e : elements ) {
						if( e instanceof FieldElement ) {
							FieldElement fe = (FieldElement) e;
							fe.setReportInfo(info);
						}
					}
				}
			}
			if( d.isChanged() )
				refreshView();
		}
	}
	
	/**
	 * Returns null when the view has no items. Sorting with ElementComparator happens only when
	 * sorted is true and there is more than one item.
	 */
	private DocumentElement[] getItems(boolean sorted) {
		PageItem[] components = getView().getItems();
		if( components != null ) {
			List<DocumentElement> list = new ArrayList<DocumentElement>();
			for( int i = 0, length = components.length; i < length; i++ ) {
				list.add(components[i].getElement());
			}
			if( sorted && components.length > 1 ) {
				Collections.sort(list, new ElementComparator(this));
			}
			return list.toArray(new DocumentElement[list.size()]);
		}
		return null;
	}
	
	/**
	 * A selected connection takes priority over elements. Only the first handle is passed on, and
	 * removeConnection gathers its siblings itself.
	 */
	public void editSelected() {
		ConnectionHandle[] selection = getView().getHandles().getConnections();
		if( selection != null && selection.length > 0 )
			removeConnection(selection[0]);
		else
			deleteSelected();
	}
	
	/**
	 * The delete mode setting decides whether whole groups are deleted. Mode 0 asks only when some
	 * group is partly selected. Mode 1 adds every group of the selection without asking. Any other
	 * value, such as the 2 stored after "Don't ask again" with a no, deletes just the selection.
	 */
	private void deleteSelected() {
		if( !canModify() )
			return;
		DocumentElement[] elements = getItems(false);
		if( elements == null || elements.length <= 0 )
			return;
		if( !confirmDelete() )
			return;
		boolean confirm = false;
		Set<String> names = null;
		// delete mode: 0 asks, 1 always deletes the whole group
		byte mode = Application.get().getSettings().getDeleteMode();
		if( mode == 0 ) {
			boolean multiple = false;
			for( DocumentElement e : elements ) {
				if( e instanceof FieldElement ) {
					String groupName = ((FieldElement)e).getGroupName();
					// In mode 0, blank group names count as ungrouped.
					if( groupName != null && !"".equals(groupName.trim()) ) {
						multiple = true;
						break;
					}
				}
			}
			if( multiple ) {
				int nSelected = 0;
				names = new HashSet<String>();
				for( DocumentElement e : elements ) {
					if( e instanceof FieldElement ) {
						String groupName = ((FieldElement)e).getGroupName();
						if( groupName != null && !"".equals(groupName.trim()) ) {
							names.add(groupName);
							nSelected++;
						}
					}
				}
				// Counts model elements in the selected groups. Example: 2 selected members of
				// group A, and A has 3 in the model, so the count reaches 3, the loop stops early
				// because 3 is greater than 2, and the user is asked.
				int nGrouped = 0;
				for( DocumentElement e : model.getElements() ) {
					if( e instanceof FieldElement ) {
						String groupName = ((FieldElement)e).getGroupName();
						if( groupName != null && names.contains(groupName) ) {
							nGrouped++;
							if( nGrouped > nSelected )
								break;
						}
					}
				}
				if( nGrouped != nSelected ) {
					Messages msg = Messages.get();
					Component parent = SwingUtilities.getRoot(window);
					String tip = msg.text("Delete all combined template in same group?");
					String caption = msg.text("Delete");
					JCheckBox cb = new JCheckBox(msg.text("Don't ask again"));
					Object[] message = new Object[] {tip, cb};
					confirm = 0 == DialogUtil.show(parent, message, caption, 0, 1, null);
					if( cb.isSelected() ) {
						// Remembers the answer as a mode: 1 for yes, 2 for no.
						mode = (byte) (confirm ? 1 : 2);
						Application.get().getSettings().setDeleteMode(mode);
					}
				}
			}
		} else if( mode == 1 ) {
			confirm = true;
			names = new HashSet<String>();
			// Mode 1 collects every non-null group name, including blank ones.
			for( DocumentElement e : elements )
				if( e instanceof FieldElement && ((FieldElement)e).getGroupName() != null )
					names.add(((FieldElement)e).getGroupName());
		}
		// Adds the other model members of the chosen groups and skips those already in the list,
		// so no element is deleted twice.
		if( confirm && names != null && !names.isEmpty() ) {
			List<DocumentElement> list = new ArrayList<DocumentElement>();
			list.addAll(Arrays.asList(elements));
			for( DocumentElement e : model.getElements() ) {
				if( e instanceof FieldElement ) {
					String groupName = ((FieldElement)e).getGroupName();
					if( groupName != null && names.contains(groupName) && !list.contains(e) ) {
						list.add(e);
					}
				}
			}
			elements = list.toArray(new DocumentElement[list.size()]);
		}
		deleteItems(elements);
	}
	
	private boolean confirmDelete() {
		Messages msg = Messages.get();
		// Only a 0 result counts as yes.
		return 0 == DialogUtil.show(getParentWindow(), msg.text("Are you sure you want to delete?"), msg.text("Delete"), 2);
	}

	public void moveForward() {
		if( !canModify() || !getView().hasSelection() )
			return;
		moveForwardItems(getItems(true), false);
	}
	
	/**
	 * The EditRecord is built and labels renumbered before anything moves. The first element's
	 * bounds and the scroll position are captured for ScrollToTask. Each element moves one slot
	 * toward index 0, in array order, so a block at 2 and 3 ends at 1 and 2. An element already at
	 * 0 stays. addEdit true skips the history entry.
	 */
	public void moveForwardItems(DocumentElement[] elements, boolean addEdit) {
		if( elements == null || elements.length <= 0 )
			return;
		EditRecord key = view.buildEdit(elements);
		ListNumbering num = new ListNumbering(this);
		num.renumberSelection(elements);
		DiagramView dv = getView();
		DocumentElement ind = elements[0];
		Rectangle vbounds = dv.getBounds(ind);
		int vscroll = dv.getScroll();
		for( DocumentElement e : elements ) {
			int index = model.indexOf(e);
			if( index > 0 ) {
				model.remove(e);
				model.placeAt(e, index - 1);
			}
		}
		List labels = num.getExistingLabels();
		if( !addEdit )
			history.moveForward(elements);
		markModified();
		view.applyEdit(key, labels);
		SwingUtilities.invokeLater(new ScrollToTask(this, ind, vbounds, vscroll));
	}
	
	/**
	 * Also refuses when the view reports the selection cannot move backward.
	 */
	public void moveBackward() {
		if( !canModify() || !getView().canMoveBackward() )
			return;
		moveBackwardItems(getItems(true), false);
	}
	
	/**
	 * Walks the elements from the last one so a block shifts together. Example: in a model of 4,
	 * elements at 1 and 2 become 2 and 3. An element already in the last slot stays.
	 */
	public void moveBackwardItems(DocumentElement[] elements, boolean addEdit) {
		if( elements == null || elements.length <= 0 )
			return;
		EditRecord key = view.buildEdit(elements);
		ListNumbering num = new ListNumbering(this);
		num.renumberSelection(elements);
		DiagramView dv = getView();
		DocumentElement ind = elements[0];
		Rectangle vbounds = dv.getBounds(ind);
		int vscroll = dv.getScroll();
		for( int i = elements.length - 1; i >= 0; i-- ) {
			DocumentElement e = elements[i];
			int index = model.indexOf(e);
			if( index + 1 < model.size() ) {
				model.remove(e);
				model.placeAt(e, index + 1);
			}
		}
		List labels = num.getExistingLabels();
		if( !addEdit )
			history.moveBackward(elements);
		markModified();
		view.applyEdit(key, labels);
		SwingUtilities.invokeLater(new ScrollBackTask(this, ind, vbounds, vscroll));
	}

	public void detachItems(DocumentElement[] elements, int kind) {
		detachItems(elements, kind, false);
	}
	
	/**
	 * Moves each element so that it sits before the element currently at kind. An element that is
	 * missing, already at kind, or just before kind (index + 1 == kind) is skipped. Removing an
	 * element that lies before kind shifts the target down: element 1 with kind 4 is removed, kind
	 * becomes 3 and it is placed at 3. A negative kind appends to the end. History uses the
	 * original kind, and the view updates only if something moved.
	 */
	public void detachItems(DocumentElement[] elements, int kind, boolean recordEdit) {
		if( elements == null || elements.length <= 0 )
			return;
		EditRecord key = view.buildEdit(elements);
		if( !recordEdit )
			history.moveItems(elements, kind);
		ListNumbering num = new ListNumbering(this);
		num.renumberSelection(elements);
		boolean recreate = false;
		for( DocumentElement e : elements ) {
			int index = model.indexOf(e);
			if( index <= -1 || index == kind || index + 1 == kind )
				continue;
			model.remove(e);
			if( index < kind )
				kind--;
			if( kind < 0 )
				model.addLast(e);
			else
				model.placeAt(e, kind);
			recreate = true;
		}
		if( recreate ) {
			List labels = num.getExistingLabels();
			markModified();
			view.applyEdit(key, labels);
		}
	}

	/**
	 * Changes only the model. The view is left as it is.
	 */
	public void removeItems(DocumentElement[] elements, boolean recordEdit) {
		model.removeAll(elements);
		markModified();
	}
	
	/**
	 * Each call pushes a new context whose parent is the previous head, so the chain grows with
	 * every rebuild, file load and export.
	 */
	public ModelContext2 createUndoStack() {
		ModelContext2 stack = new ModelContext2(new ContextSource(this), undoStack);
		undoStack = stack;
		return stack;
	}
	
	public ModelContext2 getUndoStack() {
		return undoStack;
	}
	
	/**
	 * Copies the header and footer heights shown in the view into the model's layout before
	 * export.
	 */
	private void applyPageSize() {
		PageContainerPanel panel = getView().getContainer();
		if( panel != null ) {
			PageLayout layout = model.getReportInfo().getLayout();
			layout.setHeaderHeight(panel.getHeaderHeight());
			layout.setFooterHeight(panel.getFooterHeight());
		}
	}
	
	public void exportPdf() {
		exportReport(new PdfExporter());
	}

	public void exportWord() {
		exportReport(new WordExporter());
	}

	public void exportHtml() {
		exportReport(new HtmlExporter());
	}

	/**
	 * On accept, a document with a cover page is laid out again unless the project is locked. A
	 * locked project first asks whether to export without refreshing, and any answer other than 0
	 * stops the export. Timing starts after the dialogs, so waiting on the user is not measured.
	 * Export then gets a new undo context.
	 */
	private void exportReport(Exporter exporter) {
		commitEdit();
		ExportDialog d = new ExportDialog(model, exporter.getType(), this);
		if( 0 == DialogRunner.run(window, d) ) {
			markModified();
			Object[] ticks = null;
			if( model.getReportInfo().hasCoverPage() ) {
				if( window.getProject().getLock(true) != null ) {
					Messages msg = Messages.get();
					if( 0 != DialogUtil.show(getParentWindow(), msg.text("This export won't refresh due to it is locked."), msg.text("Export"), 2) )
						return;
					ticks = Logger.captureState();
				} else {
					ticks = Logger.captureState();
					relayout();
					if( updateGroupItems() )
						refreshView();
				}
			} else {
				ticks = Logger.captureState();
				if( updateGroupItems() )
					refreshView();
			}
			applyPageSize();
			exporter.export(model, window, false, createUndoStack());
			// Type 1 is logged as PDF and type 2 as Word; every other type is logged as HTML. The
			// static runExport uses the same mapping.
			switch( exporter.getType() ) {
			case 1:
				Logger.logDuration("Generate Report Diagram to PDF", ticks);
				break;
			case 2:
				Logger.logDuration("Generate Report Diagram to MS Word", ticks);
				break;
			default:
				Logger.logDuration("Generate Report Diagram to HTML", ticks);
				break;
			}
		}
	}

	/**
	 * Loads a separate model with no controller. A load failure is only logged, and the export
	 * goes on with whatever the model holds. The name sets the title here, the name for Word and
	 * the description for HTML.
	 */
	public static void exportPdfReport(Project p, String name, JComponent canvas) {
		DocumentBody model = new DocumentBody();
		try {
			new DocumentLoader(null).load(model, p);
		} catch (Exception e) {
			Logger.logException(e);
		}
		if( name != null )
			model.getReportInfo().setTitle(name);
		runExport(model, p, canvas, new PdfExporter());
	}
	
	public static void exportWordReport(Project p, String name, JComponent canvas) {
		DocumentBody model = new DocumentBody();
		try {
			new DocumentLoader(null).load(model, p);
		} catch (Exception e) {
			Logger.logException(e);
		}
		if( name != null )
			model.getReportInfo().setName(name);
		runExport(model, p, canvas, new WordExporter());
	}

	public static void exportHtmlReport(Project p, String name, JComponent canvas) {
		DocumentBody model = new DocumentBody();
		try {
			new DocumentLoader(null).load(model, p);
		} catch (Exception e) {
			Logger.logException(e);
		}
		if( name != null )
			model.getReportInfo().setDescription(name);
		runExport(model, p, canvas, new HtmlExporter());
	}

	/**
	 * The ExportContext and the ModelContext2 point at each other: the context is created first,
	 * then linked to the model context through setContext before anything uses it. Groups are
	 * built with no view.
	 */
	private static void runExport(DocumentBody model, Project p, JComponent canvas, Exporter exporter) {
		ProjectContext settings = p.getRenderer().getContext();
		double zoom = p.getZoomValue();
		ExportContext context = new ExportContext(settings, p, zoom, model, canvas);
		ModelContext2 mc = new ModelContext2(context, null);
		context.setContext(mc);
		Object[] ticks = Logger.captureState();
		updateGroupItemsIn(model, mc);
		exporter.export(model, canvas, true, mc);
		switch( exporter.getType() ) {
		case 1:
			Logger.logDuration("Generate Report Diagram to PDF", ticks);
			break;
		case 2:
			Logger.logDuration("Generate Report Diagram to MS Word", ticks);
			break;
		default:
			Logger.logDuration("Generate Report Diagram to HTML", ticks);
			break;
		}
	}

	/**
	 * Rebuilds every GroupElement, each with a new undo context. Returns true if at least one
	 * exists, which tells callers whether the view needs a refresh.
	 */
	private boolean updateGroupItems() {
		boolean updated = false;
		DocumentElement[] elements = model.getElements();
		if( elements != null ) {
			for( DocumentElement e : elements ) {
				if( e instanceof GroupElement ) {
					rebuildGroup((GroupElement) e);
					updated = true;
				}
			}
		}
		return updated;
	}

	private static boolean updateGroupItemsIn(DocumentBody model, ModelContext2 mc) {
		boolean updated = false;
		DocumentElement[] elements = model.getElements();
		if( elements != null ) {
			for( DocumentElement e : elements ) {
				if( e instanceof GroupElement ) {
					buildGroup((GroupElement) e, model, mc, null);
					updated = true;
				}
			}
		}
		return updated;
	}

	public HistoryRecorder getHistory() {
		return this.history;
	}

	public void setZoom(double zoom, Point anchor) {
		setZoom(zoom, anchor, true);
	}
	
	/**
	 * Clamps to the range 0.05 to 8.0, so 10 becomes 8.0 and 0.01 becomes 0.05. doCheck false
	 * skips the permission check and does not save the zoom to the project.
	 */
	public void setZoom(double zoom, Point anchor, boolean doCheck) {
		if( doCheck && !canModify() )
			return;
		if( zooming )
			return;
		zooming = true;
		if( zoom > 8.0 )
			zoom = 8.0;
		else if( zoom < 0.05 )
			zoom = 0.05;
		this.zoom = zoom;
		getView().setZoom(zoom, anchor);
		if( doCheck && window != null )
			window.getProject().setZoomValue(zoom);
		zooming = false;
	}

	public double getZoom() {
		return this.zoom;
	}
	
	/**
	 * The 30-pixel margin comes off the visible width before dividing by the full page width.
	 * Example: a width of 830 and a page of 800 give (830-30)/800 = 1.0. Going through setZoom
	 * means nothing happens when editing is not allowed.
	 */
	public void zoomToFitWidth() {
		PageLayout layout = model.getReportInfo().getLayout();
		double width = layout.getFullWidth();
		Rectangle visible = getView().getPanel().getVisibleRect();
		double factor = (visible.width - 30) / width;
		setZoom(factor, null);
	}

	public void zoomToFitHeight() {
		PageLayout layout = model.getReportInfo().getLayout();
		double height = layout.getFullHeight();
		Rectangle visible = getView().getPanel().getVisibleRect();
		double factor = (visible.height - 30) / height;
		setZoom(factor, null);
	}

	/**
	 * Takes the smaller of the width and height factors, so the whole page fits in both
	 * directions.
	 */
	public void zoomToFit() {
		PageLayout layout = model.getReportInfo().getLayout();
		Rectangle visible = getView().getPanel().getVisibleRect();
		double factor = Math.min((visible.width - 30) / layout.getFullWidth(), (visible.height - 30) / layout.getFullHeight());
		setZoom(factor, null);
	}
	
	public void setGridSize(int size) {
		getModel().getReportInfo().setGridSize(size);
		getView().setGridSize(size);
		markModified();
	}
	
	DiagramView getView() {
		return view;
	}
	
	public void setView(DiagramView dv) {
		this.view = dv;
	}
	
	public void repaintCanvas() {
		window.getCanvas().repaint();
	}

	/**
	 * Returns the file of the first template registered for the diagram's kind whose name matches,
	 * or null. name must not be null.
	 */
	private String findTemplate(Diagram d, String name) {
		String file = null;
		TemplateRegistry registry = TemplateRegistry.get();
		TemplateEntry[] entries = registry.find(d.getKind());
		if( entries != null ) {
			for( TemplateEntry e : entries ) {
				if( name.equals(e.getName()) ) {
					file = e.getFile();
					break;
				}
			}
		}
		return file;
	}

	/**
	 * Inserts the diagram's id through the named template at position kind 0, with template value
	 * 1 and without the diagram step. A missing template only logs a warning. The three methods
	 * below follow the same pattern.
	 */
	public void insertBusinessProcessFlow(ProcessDiagram pd) {
		String file = findTemplate(pd, "Business Process Flow");
		if( file != null )
			insertFile(file, pd.getId(), 1, 0, false);
		else
			Logger.warn("Business Process Flow template xml not found.");
	}

	public void insertDataSpecification(DataSpecification ds) {
		String file = findTemplate(ds, "Data Specification Report");
		if( file != null )
			insertFile(file, ds.getId(), 1, 0, false);
		else
			Logger.warn("Data Specification Report template xml not found.");
	}

	public void insertUseCaseDetails(UseCaseDetails uc) {
		String file = findTemplate(uc, "Use Case Diagram Details");
		if( file != null )
			insertFile(file, uc.getId(), 1, 0, false);
		else
			Logger.warn("Use Case Diagram Details template xml not found.");
	}

	public void insertDecisionModel(DecisionModel dd) {
		String file = findTemplate(dd, "Decision Model");
		if( file != null )
			insertFile(file, dd.getId(), 1, 0, false);
		else
			Logger.warn("Decision Model template xml not found.");
	}

	/**
	 * Read-only renderer contexts are skipped, and any exception is only logged.
	 */
	public void addDiagram(Diagram diagram) {
		if( diagram == null )
			return;
		try {
			DiagramRenderer renderer = diagram.getRenderer();
			if( !renderer.getContext().isReadOnly() )
				renderer.addDiagram(diagram);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void addItem(Document2 document) {
		if( document == null )
			return;
		try {
			DiagramRenderer renderer = document.getOwner().getRenderer();
			if( !renderer.getContext().isReadOnly() )
				renderer.addItem(document);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void openModel(ModelRepository project) {
		EditorSettings settings = new EditorSettings();
		ElementEditor.open(this.getParentWindow(), project, true, 4, null, settings);
	}

	/**
	 * Looks up an editor for the diagram and closes it if one exists.
	 */
	public void openDiagram(Diagram diagram) {
		DiagramEditor d = EditorRegistry.get().find(getParentWindow(), diagram);
		if( d != null )
			d.close();
	}

	/**
	 * Nothing happens without a repository or a matching editor. The document is opened in the
	 * editor's controller before the editor is shown.
	 */
	public void openModelItem(Document2 doc) {
		ModelRepository mp = doc.getRepository();
		if( mp != null ) {
			RepositoryManager rm = RepositoryManager.get();
			RepositoryEditor editor = rm.find(mp.getModelRepository(), mp, (RepositoryFilter) null);
			if( editor != null ) {
				Controller c = editor.getController();
				c.open(doc);
				rm.openEditor(editor, this.getParentWindow(), false);
			}
		}
	}

	public void openModelRepository(ModelRepository mp) {
		RepositoryManager rm = RepositoryManager.get();
		RepositoryEditor editor = rm.find(mp, null);
		if( editor != null )
    		rm.openEditor(editor, this.getParentWindow(), false);
	}
	
	public Component getParentWindow() {
		return SwingUtilities.getRoot(window);
	}

	/**
	 * Adds one CSS rule per named catalog style to the editor's StyleSheet. Rules are added, and
	 * nothing is removed first.
	 */
	public void addStyleSheet(StyledDocument d) {
		StyleCatalog catalog = this.getModel().getStyleCatalog();
		String[] names = catalog.getNames();
		if( names != null ) {
			StyleSheet sheet = d.getEditor().getStyleSheet();
			for (String name : names) {
				sheet.addRule(StyleCatalog.rule(catalog.getStyle(name)));
			}
		}
	}
	
	/**
	 * When the report already has its generated cover flag set, the flag is cleared, after a
	 * confirmation if the settings ask for one. "Don't ask again" is saved only when the user
	 * agrees. A cover section is then inserted at position 0 and recorded.
	 */
	public void toggleCoverPage() {
		if( !canModify() )
			return;
		commitEdit();
		if( model.getReportInfo().hasCover() ) {
			boolean replace = true;
			if( Application.get().getSettings().isConfirmCoverPage() ) {
				Messages msg = Messages.get();
				Component parent = SwingUtilities.getRoot(window);
				String tip = msg.text("Inserting custom cover page will override the \"Generate cover page\" option in the Report Inspector.\n Are you sure?");
				String caption = msg.text("Insert Cover Page");
				JCheckBox cb = new JCheckBox(msg.text("Don't ask again"));
				Object[] message = new Object[] {tip, cb};
				replace = 0 == DialogUtil.show(parent, message, caption, 2, 1, null);
				if( replace && cb.isSelected() )
					Application.get().getSettings().setCoverPageWarning(false);
			}
			if( !replace )
				return;
			model.getReportInfo().setCover(false);
		}
		SectionRecord item = new SectionRecord();
		item.setCover(true);
		insertItemAt(item, 0, true, true);
	}
	
	public boolean hasCoverPage() {
		DocumentElement[] elements = model.getElements();
		if( elements != null ) {
			for( DocumentElement e : elements ) {
				if( e instanceof SectionRecord ) {
					if( ((SectionRecord)e).isCover() )
						return true;
				}
			}
		}
		return false;
	}

	public void insertTable() {
		if( !canModify() )
			return;
		commitEdit();
		TableElement table = new TableElement();
		table.init();
		insertItemAt(table, getView().getCurrentPage(), true, true);
	}
	
	public boolean hasFooter() {
		return hasItemOfType(5);
	}
		
	private boolean hasItemOfType(int kind) {
		DocumentElement[] elements = model.getElements();
		if( elements != null ) {
			for( DocumentElement e : elements ) {
				if( e.getType() == kind )
					return true;
			}
		}
		return false;
	}
	
	/**
	 * The group is configured in the dialog and built before insertion, so the view receives its
	 * generated content.
	 */
	public void insertGroup() {
		if( !canModify() )
			return;
		commitEdit();
		GroupElement group = new GroupElement();
		group.init();
		GroupConfirmDialog d = new GroupConfirmDialog(this, group);
		if( 0 == DialogRunner.run(SwingUtilities.getRoot(window), d) ) {
			rebuildGroup(group);
			insertItem(group, getView().getCurrentPage(), true);
		}
	}
	
	private void rebuildGroup(GroupElement group) {
		buildGroup(group, model, createUndoStack(), getView());
	}
	
	/**
	 * view is null for static exports.
	 */
	private static void buildGroup(GroupElement group, DocumentBody model, ModelContext2 mc, DiagramView view) {
		new GroupLayoutBuilder().build(group, model, mc, view);
	}

	public boolean hasHeader() {
		return hasItemOfType(6);
	}

	public void insertSection() {
		if( !canModify() )
			return;
		commitEdit();
		SectionRecord paragraph = new SectionRecord();
		insertItemAt(paragraph, getView().getCurrentPage(), true, true);
	}

	public boolean canUndo() {
		return view.canUndo();
	}

	/**
	 * Passes the view's undo target to addHandle with no mouse event, so the point keeps its
	 * default position.
	 */
	public void undo() {
		addHandle(this.view.getUndoTarget(), null);
	}

	/**
	 * The mouse point is converted into the connector container's coordinates. Both tasks go on
	 * the event queue and run in the order queued, while the modified flag is set at once.
	 */
	public void addHandle(ConnectorDrag connector, MouseEvent event) {
		if( connector == null )
			return;
		ConnectorDrag edit = connector;
		SectionRecord target = (SectionRecord) edit.getTarget();
		SectionPoint point = new SectionPoint();
		if(event != null )
			point.set(SwingUtilities.convertPoint((Component)event.getSource(), event.getPoint(), edit.getContainer()));
		target.set(point);
		ConnectionHandle handle = edit.findConnection(point);
		SwingUtilities.invokeLater(new AddHandleTask(this, handle, target, point, edit));
		SwingUtilities.invokeLater(new RemoveHandleTask(this, handle));
		markModified();
	}

	public void redo() {
		dragAtPoint(this.view.getUndoTarget(), null);
	}

	/**
	 * The text dialog comes first, and cancelling returns before anything changes. The handle
	 * found for the point must be non-null, since its document is read right away.
	 */
	public void dragAtPoint(ConnectorDrag connector, MouseEvent event) {
		if( connector == null || !canModify() )
			return;
		TextEditDialog dialog = new TextEditDialog(this, "");
		if( 0 != DialogRunner.run(getParentWindow(), dialog) )
			return;
		ConnectorDrag edit = connector;
		SectionRecord target = (SectionRecord) edit.getTarget();
		SectionPoint point = new SectionPoint();
		point.setText(dialog.getText());
		if( event != null )
			point.set(SwingUtilities.convertPoint((Component)event.getSource(), event.getPoint(), edit.getContainer()));
		target.set(point);
		ConnectionHandle handle = edit.findConnection(point);
		DiagramView cv = getView();
		StyledDocument document = handle.getDocument();
		SwingUtilities.invokeLater(new DragTask(this, cv, handle, document, target, point, edit));
		markModified();
	}

	/**
	 * The new row goes after the row under the pointer. Example: row 2 gives index 3. With no row
	 * there, -1 is passed to insertRow.
	 */
	public void addAnchor(AnchorTarget edit, MouseEvent event) {
		int index = -1;
		int index1 = edit.indexAt(event.getPoint(), (JComponent) event.getComponent());
		if (index1 >= 0) {
			index = index1 + 1;
		}

		TableElement table = (TableElement) edit.getTarget();
		TableRow record = new TableRow();
		table.insertRow(record, index);
		history.insertRow(table, record, index);
		markModified();
		view.refresh(edit);
	}

	/**
	 * Does nothing when the pointer is not on a row. Otherwise the removal goes through history
	 * with the row and its index.
	 */
	public void removeAnchor(AnchorTarget edit, MouseEvent event) {
		int index;
		index = edit.indexAt(event.getPoint(), (JComponent) event.getComponent());
		if (index >= 0) {
			TableElement table = (TableElement) edit.getTarget();
			TableRow table2 = table.getRow(index);
			history.removeRow(table, table2, index);
			markModified();
			view.refresh(edit);
		}
	}

	/**
	 * Same index rule as addAnchor, applied to columns.
	 */
	public void addColumn(AnchorTarget edit, MouseEvent event) {
		int index = -1;
		int index1 = edit.columnAt(event.getPoint(), (JComponent) event.getComponent());
		if (index1 >= 0) {
			index = index1 + 1;
		}

		TableElement table = (TableElement) edit.getTarget();
		TableCell column = new TableCell();
		table.insertColumn(column, index);
		history.insertColumn(table, column, index);
		markModified();
		view.refresh(edit);
	}

	public void removeColumn(AnchorTarget edit, MouseEvent event) {
		int index;
		index = edit.columnAt(event.getPoint(), (JComponent) event.getComponent());
		if (index >= 0) {
			TableElement table = (TableElement) edit.getTarget();
			TableCell column = table.getColumn(index);
			history.removeColumn(table, column, index);
			markModified();
			view.refresh(edit);
		}
	}

	public boolean hasHandleAt(AnchorTarget edit, MouseEvent event) {
		return edit.columnAt(event.getPoint(), (JComponent) event
				.getComponent()) >= 0;
	}

	/**
	 * False when the table has a single column, so the last column cannot be offered for removal.
	 */
	public boolean canRemoveHandle(AnchorTarget edit, MouseEvent event) {
		boolean show = false;
		if (((TableElement) edit.getTarget()).getColumnCount() > 1) {
			show = edit.columnAt(event.getPoint(), (JComponent) event.getComponent()) >= 0;
		}
		return show;
	}

	/**
	 * Row text is checked before column text. The comparison is null-safe, and only a real change
	 * is applied, recorded and pushed back through addItem.
	 */
	public void editText(AnchorTarget edit, MouseEvent event) {
		boolean row = false;
		boolean column = false;
		TextEditDialog dialog;
		String text = null;
		TableElement table = (TableElement) edit.getTarget();
		if (edit.isRowEdit(event.getPoint(), (JComponent) event.getComponent())) {
			row = true;
			text = table.getRowText();
		} else if (edit.columnAt(event.getPoint(), (JComponent) event.getComponent()) >= 0) {
			column = true;
			text = table.getColumnText();
		}

		if (row || column) {
			dialog = new TextEditDialog(DiagramController.this, text);
			if (0 == DialogRunner.run(getParentWindow(), dialog)) {
				String text1 = dialog.getText();
				if (!(text == null ? text1 == null : (text.equals(text1)))) {

					if (row) {
						table.setRowText(text1);
						history.setRowText(table, text, text1);
					} else {
						table.setColumnText(text1);
						history.setColumnText(table, text, text1);
					}

					markModified();
					addItem(table);
				}
			}
		}
	}

	/**
	 * Uses the first GroupItem in view order.
	 */
	public void updateFirstGroup() {
		GroupItem item = null;
		PageItemList items = this.view.getPageItems();
		int count = items.getCount();
		for( int i = 0; i < count; i++ ) {
			PageItem pageItem = items.get(i);
			if( pageItem instanceof GroupItem ) {
				item = (GroupItem) pageItem;
				break;
			}
		}
		selectGroupItem(item);
	}

	/**
	 * The parent is captured before the rebuild so history gets both the old and the new parent
	 * group.
	 */
	public void selectGroupItem(GroupItem item) {
		GroupElement group = (GroupElement) item.getElement();
		GroupElement parent = group.getParentGroup();
		rebuildGroup(group);
		history.moveGroup(group, parent, group.getParentGroup());
		markModified();
		view.removeGroup(item);
	}

	public void confirmSelectGroup(GroupItem item) {
		GroupElement group = (GroupElement) item.getElement();
		GroupConfirmDialog d = new GroupConfirmDialog(this, group);
		if (0 == DialogRunner.run(SwingUtilities.getRoot(window), d)) {
			selectGroupItem(item);
		}
	}

	/**
	 * Collects the clicked point plus every other selected handle in the same section. The history
	 * entry is made before the section drops them.
	 */
	public void removeConnection(ConnectionHandle connection) {
		if(!canModify() || !confirmDelete())
			return;
		SectionPoint record = (SectionPoint) connection.getElement();
		SectionRecord section = record.getSection();
		List<DocumentElement> selection = new ArrayList<DocumentElement>();
		selection.add(record);
		ConnectionHandle[] handles = view.getHandles().getConnections();
		if( handles != null ) {
			for( ConnectionHandle c : handles ) {
				SectionPoint r = (SectionPoint) c.getElement();
				if( r.getSection() == section && r != record )
					selection.add(r);
			}
		}
		DocumentElement[] elements = selection.toArray(new DocumentElement[selection.size()]);
		history.removeElements(elements, section);
		section.removeElements(elements);
		markModified();
		addItem(section);
	}
	
	public boolean hasSelection() {
		return this.view.getHandles().hasConnections();
	}
	
	public void alignItems(int kind) {
		ConnectionHandle[] items = this.view.getHandles().getConnections();
		new ItemAligner().align(items, kind, this);
	}
	
	/**
	 * Renumbers every label and refreshes; it always returns true.
	 */
	public boolean resetLayout() {
		ListNumbering num = new ListNumbering(this);
		num.renumberAll();
		markModified();
		refreshView();
		return true;
	}

	/**
	 * No-op if the label is already in the requested state. The restart is set relative to the
	 * element behind record.
	 */
	public void setItemVisibility(ListLabel label, boolean include, PageItem record) {
		if( label.isVisible() == include )
			return;
		ListNumbering all = new ListNumbering(this);
		DocumentElement base = record.getElement();
		all.setLabelRestart(label, include, base);
		history.setItemVisibility(base, label, include);
		refreshView();
		markModified();
	}
	
	public void showInfo(FieldElement field) {
		InfoDialog d = new InfoDialog(field);
		Messages msg = Messages.get();
		DialogUtil.showInfo(this.getParentWindow(), d, msg.text("Information"), 1);
	}
	
	/**
	 * These delegates change only the view. They leave the model, the history and the modified
	 * flag alone.
	 */
	public void addItemAt(DocumentElement c, int index, List labels) {
		view.insertAt(c, index, labels);
	}
	
	public void addItemsWith(DocumentElement[] items, int[] indexes, List labels) {
		view.insertAll(items, indexes, labels);
	}

	public void addItem(DocumentElement element) {
		view.addItem(element);
	}
	
	public void addItemTo(DocumentElement item, List labels) {
		view.addItemTo(item, labels);
	}
	
	public void addItems(DocumentElement[] items) {
		view.addItems(items);
	}
	
	public void addItemsWith(DocumentElement[] items, ItemPlacement placement, List labels) {
		view.addItemsWith(items, placement, labels);
	}
	
	public EditRecord buildEdit(DocumentElement[] items) {
		return view.buildEdit(items);
	}

	public void applyEdit(EditRecord key, List labels) {
		view.applyEdit(key, labels);
	}
}
