package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The report writer's page view: the report's elements laid out on pages (a page break or a
 * full page ending a page, a cover page on a page of its own), shown by the page layout mode
 * (PageLayoutManager), with the selection and the page menu.
 */
public class PageController extends JPanel implements DiagramView {

	final DiagramController diagram;
	PageController overview;
	private final JPanel pagesPanel = new JPanel();
	private final JScrollPane scrollPane = new JScrollPane(pagesPanel);
	private final PageLayoutManager layoutManager;
	private final List<PageContainerPanel> pages = new ArrayList<PageContainerPanel>();
	private final List<PageItem> items = new ArrayList<PageItem>();
	/**
	 * Kept by element, not by item, because refresh builds new items each time; the order of
	 * selecting is kept.
	 */
	private final Set<DocumentElement> selected = new LinkedHashSet<DocumentElement>();
	private final ConnectionHandles handles = new ConnectionHandles();
	private final MouseHandler mouse = new MouseHandler();
	private int gridSize;

	public PageController(DiagramController diagram) {
		super(new BorderLayout());
		this.diagram = diagram;
		diagram.setView(this);
		layoutManager = new PageLayoutManager(this, diagram);
		layoutManager.setScale(diagram.getZoom());
		pagesPanel.setLayout(layoutManager);
		pagesPanel.addMouseListener(mouse);
		add(scrollPane, BorderLayout.CENTER);
		addComponentListener(new ResizeHandler(this));
		// Runs last, once the layout manager is set; the panel has no window yet, so the status
		// bar update is skipped.
		refresh();
	}

	/** Lays the elements out on pages again. */
	public void refresh() {
		// Everything is rebuilt from the model on each call; only the selected elements carry
		// over.
		pagesPanel.removeAll();
		pages.clear();
		items.clear();
		DocumentBody model = diagram.getModel();
		// A page exists from the start, so an empty report still shows one page.
		PageContainerPanel page = addPage();
		int width = (int) model.getReportInfo().getLayout().getBodyWidth();
		double used = 0;
		for (DocumentElement e : model.getElements()) {
			if (e instanceof SectionRecord && ((SectionRecord) e).isCover()) {
				// A cover takes a fresh page unless the current one is still empty, and the next
				// element starts another page.
				if (page.getItemCount() > 0)
					page = addPage();
				add(page, new PageItemView((SectionRecord) e, width, (int) page.getAvailableHeight()));
				page = addPage();
				used = 0;
				continue;
			}
			PageItem item = createItem(e, width);
			int h = item.getComponent().getPreferredSize().height;
			// An item moves on when it would overflow, e.g. 500 used plus 300 over 700 available;
			// an item alone on a page stays even if taller.
			if (page.getItemCount() > 0 && used + h > page.getAvailableHeight()) {
				page = addPage();
				used = 0;
			}
			add(page, item);
			used += h;
			// The break stays at the foot of its page; a report ending in a break shows a trailing
			// empty page.
			if (e instanceof SectionBreak) {
				page = addPage();
				used = 0;
			}
		}
		// Done after the loop because the style needs the final page count.
		for (PageContainerPanel p : pages)
			p.setHeaderFooterStyle(pages.size());
		DiagramWindow window = (DiagramWindow) SwingUtilities.getAncestorOfClass(DiagramWindow.class, this);
		if (window != null)
			window.getStatusBar().update();
		refreshLayout();
	}

	private PageContainerPanel addPage() {
		PageContainerPanel page = new PageContainerPanel(pages.size() + 1, diagram, this);
		page.addMouseListener(mouse);
		pages.add(page);
		pagesPanel.add(page);
		return page;
	}

	private void add(PageContainerPanel page, PageItem item) {
		page.addItem(item.getComponent(), item);
		items.add(item);
		item.setSelected(selected.contains(item.getElement()));
		item.getComponent().addMouseListener(mouse);
	}

	private PageItem createItem(DocumentElement e, int width) {
		if (e instanceof ListParagraph) {
			StyledDocument document = new StyledDocument(((ListParagraph) e).getText());
			DialogRunner.applyStyle(document, diagram.getModel());
			return new CanvasElement((ListParagraph) e, document);
		}
		if (e instanceof SectionBreak)
			return new PageItem(e, new PageBreakItem());
		if (e instanceof SectionRecord)
			return new PageItemView((SectionRecord) e, width, 120);
		if (e instanceof TableElement)
			return new AnchorTarget((TableElement) e);
		// Other elements get a container of views; one that is neither group nor field shows it
		// empty.
		ContainerItem container = new ContainerItem();
		if (e instanceof GroupElement)
			for (FieldElement f : ((GroupElement) e).getItems())
				addViews(container, f.getRoot(diagram.getUndoStack()), width);
		else if (e instanceof FieldElement)
			addViews(container, ((FieldElement) e).getRoot(diagram.getUndoStack()), width);
		return e instanceof GroupElement ? new GroupItem((GroupElement) e, container) : new PageItem(e, container);
	}

	private static void addViews(ContainerItem container, RdItem item, int width) {
		if (item instanceof LeafNode) {
			LeafNode leaf = (LeafNode) item;
			JLabel label = new JLabel((leaf.getLabel() != null ? leaf.getLabel().getText() + " " : "") + leaf.getText());
			if (leaf.getHeadingLevel() > 0)
				label.setFont(label.getFont().deriveFont(Font.BOLD, 16f));
			container.add(label);
		} else if (item instanceof RdImageItem && ((RdImageItem) item).getImage() != null) {
			container.add(new SymbolItem(((RdImageItem) item).getImage(), width));
		} else if (item instanceof RdTableItem) {
			StringBuilder html = new StringBuilder("<html><table border=1>");
			for (RdTableRow row : ((RdTableItem) item).getRows()) {
				html.append("<tr>");
				for (RdTableCell cell : row.getCells())
					html.append("<td>").append(cell.getChildCount() > 0 ? ((LeafNode) cell.getChild(0)).getText() : "").append("</td>");
				html.append("</tr>");
			}
			container.add(new JLabel(html.append("</table></html>").toString()));
		} else {
			for (int i = 0; i < item.getChildCount(); i++)
				addViews(container, item.getChild(i), width);
		}
	}

	public int getPageCount() {
		return pages.size();
	}

	public PageContainerPanel getPage(int index) {
		return pages.get(index);
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public void refreshLayout() {
		pagesPanel.revalidate();
		pagesPanel.repaint();
	}

	public void setLayoutMode(int mode) {
		diagram.getModel().getReportInfo().setLayoutMode(mode);
		layoutManager.setLayoutMode(mode);
		layoutManager.setScale(diagram.getZoom());
		diagram.markModified();
		refreshLayout();
	}

	private PageItem itemOf(DocumentElement element) {
		for (PageItem item : items)
			if (item.getElement() == element)
				return item;
		return null;
	}

	public int getCurrentPage() {
		// The position just after the last selected element in the model: selected at 2 and 5
		// gives 6, and no selection gives the model size.
		int index = -1;
		for (DocumentElement e : selected)
			index = Math.max(index, diagram.getModel().indexOf(e) + 1);
		return index < 0 ? diagram.getModel().size() : index;
	}

	public int resolveIndex(int kind) {
		int size = diagram.getModel().size();
		// Out-of-range values mean the end: with 4 elements, -1 and 7 give 4, while 2 stays 2.
		return kind < 0 || kind > size ? size : kind;
	}

	/** Shows the report with the inserted element, which becomes the selection. */
	public PageItem insertAt(DocumentElement element, int index, List labels) {
		selected.clear();
		refresh();
		return itemOf(element);
	}

	public void insertAll(DocumentElement[] elements, int[] indexes, List labels) {
		// Elements, indexes and labels go unused here and in the other add methods; the view is
		// rebuilt from the model.
		refresh();
	}

	public void addItem(DocumentElement element) {
		refresh();
	}

	public void addItemTo(DocumentElement element, List labels) {
		refresh();
	}

	public void addItems(DocumentElement[] elements) {
		refresh();
	}

	public void addItemsWith(DocumentElement[] elements, ItemPlacement placement, List labels) {
		refresh();
	}

	public void removeAll(DocumentElement[] elements, DocumentBody model, List labels) {
		// Dropped from the selection so hasSelection and getCurrentPage no longer count them.
		selected.removeAll(Arrays.asList(elements));
		refresh();
	}

	public void setItemSelected(PageItem item, boolean select) {
		if (select)
			selected.add(item.getElement());
		else
			selected.remove(item.getElement());
		item.setSelected(select);
	}

	/** Clears the selection and shows the report again, numbered anew. */
	public void select(Selection selection) {
		// The given selection is not used; numbering is updated before the rebuild so the new
		// labels show.
		selected.clear();
		handles.clear();
		new ListNumbering(diagram).renumberIfNeeded();
		refresh();
	}

	public PageItem[] getItems() {
		List<PageItem> list = new ArrayList<PageItem>();
		for (DocumentElement e : selected)
			if (itemOf(e) != null)
				list.add(itemOf(e));
		return list.toArray(new PageItem[list.size()]);
	}

	public PageItem[] getAllItems() {
		return items.toArray(new PageItem[items.size()]);
	}

	public boolean hasSelection() {
		return !selected.isEmpty();
	}

	public boolean canMoveBackward() {
		// True only when something follows the last selected element: with 5 elements, last
		// selected at 3 gives 4 < 5.
		return hasSelection() && getCurrentPage() < diagram.getModel().size();
	}

	public PageItem getFocus() {
		return selected.size() == 1 ? itemOf(selected.iterator().next()) : null;
	}

	public boolean commit(PageItem item) {
		// Always true; the diagram is marked modified only when a CanvasElement's commit reports a
		// change.
		if (item instanceof CanvasElement && ((CanvasElement) item).commit())
			diagram.markModified();
		return true;
	}

	public void commit() {
		for (PageItem item : items)
			commit(item);
	}

	public Rectangle getBounds(DocumentElement element) {
		PageItem item = itemOf(element);
		return item == null ? new Rectangle() : SwingUtilities.convertRectangle(item.getComponent().getParent(), item.getComponent().getBounds(), pagesPanel);
	}

	public int getScroll() {
		return scrollPane.getVerticalScrollBar().getValue();
	}

	public void scrollTo(DocumentElement element, Rectangle bounds, int scroll) {
		Rectangle now = getBounds(element);
		// Keeps the element at the same place on screen: a top moved from 400 to 460 with scroll
		// 300 gives scroll 360.
		scrollPane.getVerticalScrollBar().setValue(scroll + now.y - bounds.y);
	}

	public EditRecord buildEdit(DocumentElement[] elements) {
		return new EditRecord(elements);
	}

	public void applyEdit(EditRecord key, List labels) {
		selected.clear();
		selected.addAll(Arrays.asList(key.getElements()));
		refresh();
	}

	public ConnectionHandles getHandles() {
		return handles;
	}

	public PageItemList getPageItems() {
		return new PageItemList(items);
	}

	public PageContainerPanel getContainer() {
		return pages.isEmpty() ? null : pages.get(0);
	}

	public JComponent getPanel() {
		return pagesPanel;
	}

	public ConnectorDrag getUndoTarget() {
		PageItem focus = getFocus();
		return focus instanceof ConnectorDrag ? (ConnectorDrag) focus : null;
	}

	public boolean canUndo() {
		return getUndoTarget() != null;
	}

	public void refresh(AnchorTarget edit) {
		refresh();
	}

	public void removeGroup(GroupItem item) {
		refresh();
	}

	public void setGridSize(int size) {
		gridSize = size;
	}

	public int getGridSize() {
		return gridSize;
	}

	public void setZoom(double zoom, Point anchor) {
		for (PageContainerPanel page : pages)
			page.setZoom(zoom);
		layoutManager.setScale(zoom);
		refreshLayout();
	}

	/** The item whose component holds the component, or null. */
	private PageItem itemAt(Component c) {
		for (PageItem item : items)
			if (SwingUtilities.isDescendingFrom(c, item.getComponent()))
				return item;
		return null;
	}

	private static JMenuItem item(JComponent menu, String text, ActionListener listener) {
		JMenuItem item = new JMenuItem(Messages.get().text(text));
		item.addActionListener(listener);
		menu.add(item);
		return item;
	}

	/**
	 * The page menu: the insert commands, Add Diagram (the project's diagrams), the layout and
	 * zoom, and for an item Delete, Restart Numbering (a numbered item), Rebuild Group (a group)
	 * and Add Text Box (a section).
	 */
	public JPopupMenu createPageMenu(PageItem item, MouseEvent event) {
		JPopupMenu menu = new JPopupMenu();
		JMenu insert = new JMenu(Messages.get().text("Insert"));
		item(insert, "Section", new InsertSectionActionListener(this));
		item(insert, "Table", new InsertTableActionListener(this));
		item(insert, "Page Break", new InsertLabelActionListener(this));
		item(insert, "Paragraph", new InsertElementActionListener(this));
		item(insert, "Group...", new InsertGroupActionListener(this));
		item(insert, "Connector", new InsertConnectorActionListener(this));
		item(insert, "Cover Page", new InsertCoverPageActionListener(this));
		menu.add(insert);
		item(menu, "Import...", new ImportDialogActionListener(this));
		JMenu add = new JMenu(Messages.get().text("Add Diagram"));
		for (ContentNode d : ProjectContext.getInstance().getDiagrams())
			if (!DiagramWindow.REPORT_TYPE.equals(d.getKind()))
				item(add, d.getName() == null ? d.getKind() : d.getName(), new ForwardToItemActionListener(this, d));
		menu.add(add);
		if (item != null) {
			menu.addSeparator();
			item(menu, "Delete", new EditSelectedActionListener(this));
			ListLabel[] labels = new ListNumbering(diagram).getLabelsOf(item.getElement());
			if (labels != null && labels.length > 0) {
				JCheckBoxMenuItem restart = new JCheckBoxMenuItem(Messages.get().text("Restart Numbering"), labels[0].isVisible());
				restart.addActionListener(new CheckableItemListener(this, labels[0], restart, item));
				menu.add(restart);
			}
			if (item instanceof GroupItem)
				item(menu, "Rebuild Group", new RemoveItemListener(this, (GroupItem) item));
			// Offered only when there is a mouse event, which the listener is given.
			if (item instanceof PageItemView && event != null)
				item(menu, "Add Text Box", new MouseEventActionListener(this, (PageItemView) item, event));
		}
		menu.addSeparator();
		JMenu layout = new JMenu(Messages.get().text("Layout"));
		String[] modes = { "Fit Single Page", "Single Column", "Fit Two Pages", "Two Columns" };
		for (int i = 0; i < modes.length; i++) {
			// A mode is its place in modes, 0 for Fit Single Page up to 3 for Two Columns;
			// reordering the names changes the stored modes.
			final int mode = i;
			item(layout, modes[i], e -> setLayoutMode(mode));
		}
		menu.add(layout);
		// Steps by a factor of 1.25: in takes 100 to 125, out takes 100 to 80.
		item(menu, "Zoom In", e -> diagram.setZoom(diagram.getZoom() * 1.25, null));
		item(menu, "Zoom Out", e -> diagram.setZoom(diagram.getZoom() / 1.25, null));
		return menu;
	}

	/** Selects with a click (Ctrl adds), opens the page menu, and moves the selection by dragging. */
	private class MouseHandler extends MouseAdapter {

		public void mousePressed(MouseEvent e) {
			PageItem item = itemAt(e.getComponent());
			// A pending edit is committed before the selection changes.
			diagram.commitEdit();
			if (!e.isControlDown())
				handles.clear();
			// a right-click on a selected item or beside the items keeps the selection
			if (!e.isControlDown() && !(e.isPopupTrigger() && (item == null || selected.contains(item.getElement())))) {
				for (PageItem i : items)
					i.setSelected(false);
				selected.clear();
			}
			if (item != null)
				setItemSelected(item, true);
			// a text box of a section under the press is selected with it
			Component box = item instanceof PageItemView ? e.getComponent().getComponentAt(e.getPoint()) : null;
			if (box != null && box != e.getComponent())
				handles.add(new ConnectionHandle(((SectionRecord) item.getElement()).getPoints()[((Container) e.getComponent()).getComponentZOrder(box)]));
			// Popup triggers come on press on some platforms and on release on others, so both
			// handlers check.
			if (e.isPopupTrigger())
				showMenu(item, e);
		}

		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger()) {
				showMenu(itemAt(e.getComponent()), e);
				return;
			}
			Component target = SwingUtilities.getDeepestComponentAt(pagesPanel,
					SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), pagesPanel).x,
					SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), pagesPanel).y);
			PageContainerPanel page = (PageContainerPanel) SwingUtilities.getAncestorOfClass(PageContainerPanel.class, target);
			// Nothing moves without a selection, outside a page, or when released over the item
			// that was pressed.
			if (page == null || !hasSelection() || itemAt(target) == itemAt(e.getComponent()))
				return;
			DropTargetResult drop = page.locateDropTarget(e.getPoint(), (JComponent) e.getComponent());
			if (drop.getItem() != null) {
				int index = diagram.getModel().indexOf(drop.getItem().getElement());
				diagram.detachItems(selected.toArray(new DocumentElement[selected.size()]), drop.isDropAfter() ? index : index + 1);
			}
		}

		private void showMenu(PageItem item, MouseEvent e) {
			// A right-click on an unselected item adds it to the selection before the menu opens.
			if (item != null && !selected.contains(item.getElement()))
				setItemSelected(item, true);
			createPageMenu(item, e).show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
