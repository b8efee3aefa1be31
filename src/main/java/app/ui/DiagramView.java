package app.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JComponent;

/**
 * The report writer's page view as its controller sees it: the items, the selection, where to
 * insert, and the zoom. PageController is the view.
 */
public interface DiagramView {

	/** Where an insert goes: the index after the selection, or the end. */
	int getCurrentPage();

	/**
	 * Turns an insert kind into a page index.
	 */
	int resolveIndex(int kind);

	/**
	 * Inserts element at index and returns its page item; the labels list is passed with the edit.
	 */
	PageItem insertAt(DocumentElement element, int index, List labels);

	void insertAll(DocumentElement[] items, int[] indexes, List labels);

	void addItem(DocumentElement element);

	void addItemTo(DocumentElement element, List labels);

	void addItems(DocumentElement[] items);

	void addItemsWith(DocumentElement[] items, ItemPlacement placement, List labels);

	void removeAll(DocumentElement[] elements, DocumentBody model, List labels);

	void setItemSelected(PageItem item, boolean selected);

	void select(Selection selection);

	PageItem[] getItems();

	boolean hasSelection();

	boolean canMoveBackward();

	PageItem getFocus();

	boolean commit(PageItem item);

	void commit();

	Rectangle getBounds(DocumentElement element);

	int getScroll();

	void scrollTo(DocumentElement element, Rectangle bounds, int scroll);

	EditRecord buildEdit(DocumentElement[] elements);

	void applyEdit(EditRecord key, List labels);

	ConnectionHandles getHandles();

	PageItemList getPageItems();

	PageContainerPanel getContainer();

	JComponent getPanel();

	/**
	 * The page item that an undo acts on.
	 */
	ConnectorDrag getUndoTarget();

	boolean canUndo();

	void refresh(AnchorTarget edit);

	void removeGroup(GroupItem item);

	void setGridSize(int size);

	/**
	 * Zooms to the given factor about anchor.
	 */
	void setZoom(double zoom, Point anchor);
}
