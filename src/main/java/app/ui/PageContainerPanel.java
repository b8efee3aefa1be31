/*
 * Renders one document page as a white, black-bordered panel whose size is the page plus its
 * border at the current zoom. Optional header and footer views surround a top-aligned vertical
 * stack of item components inset by the scaled margins. The items list runs parallel to the
 * components in itemsPanel: addItem, removeItem and detachItem change both together, and hit
 * testing uses a component's position as the position of its item. Header and footer heights are
 * measured unzoomed and written into the report's page layout.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel rendered to represent a page in a document.
 */
public class PageContainerPanel extends JPanel {

    /**
     * Package-visible so helpers such as PageSizeUpdater can reach the report's page layout.
     */
    final DiagramController model;

    private final PageController controller;

    /**
     * Thickness of the page's black line border; updateSize adds it on each side of the page size.
     */
    private static final int BORDER_WIDTH = 1;
    
    /**
     * Page items in the same order as the components in itemsPanel. One item may appear more than
     * once, which detachItem and getUniqueItems both handle.
     */
    private List items = new ArrayList();

    /**
     * Starts at the diagram's zoom and changes only through setZoom; it scales the size, the
     * margins, the header and the footer.
     */
    private double zoom = 1.0;

    private int pageNumber;

    /**
     * Package-visible so ParentMatchFilter can compare a component's parent with it.
     */
    JPanel itemsPanel;

    private JPanel centerPanel;

    private HeaderView headerView;

    private FooterView footerView;

    private JPanel borderedPanel;

    private ComponentListener headerListener;

    private ComponentListener footerListener;

    /**
     * Create a new page container panel.
     * 
     * @param pageNumber
     *            The number of the page represented by this panel.
     */
    public PageContainerPanel(int pageNumber, DiagramController model,
            PageController parent) {
        this.pageNumber = pageNumber;
        this.model = model;
        this.controller = parent;
        this.zoom = this.model.getZoom();
        // Size is set before the layout is built. Header and footer heights are written only after
        // buildLayout has created those views, since the views are null until then.
        updateSize();
        buildLayout();
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        pageLayout.setHeaderHeight(getHeaderHeight());
        pageLayout.setFooterHeight(getFooterHeight());
        // Repeats the height update later on the Swing event queue, after this constructor has
        // returned.
        SwingUtilities.invokeLater(new PageSizeUpdater(this));
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    private void updateSize() {
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        // Example: a 600x800 page at zoom 0.5 gives (600 + 2) * 0.5 = 301 wide by (800 + 2) * 0.5
        // = 401 high.
        Dimension size = new Dimension(
                (int) ((pageLayout.getPageWidth() + (2 * BORDER_WIDTH)) * zoom),
                (int) ((pageLayout.getPageHeight() + (2 * BORDER_WIDTH)) * zoom));
        setPreferredSize(size);
        setSize(size);
    }

    private void buildLayout() {
        final ReportInfo report = model.getModel().getReport();
        itemsPanel = new JPanel();
        itemsPanel.setOpaque(false);
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

        centerPanel = new JPanel(new BorderLayout());
        centerPanel.setOpaque(false);
        centerPanel.add(itemsPanel, BorderLayout.NORTH);
        // Items sit at the top of the centre area and the glue takes the leftover height, so the
        // stack keeps its preferred heights.
        centerPanel.add(Box.createVerticalGlue(), BorderLayout.CENTER);

        borderedPanel = new JPanel(new BorderLayout());
        borderedPanel.setOpaque(false);
        if (report.hasHeader()) {
            headerView = new HeaderView(this, model);
            borderedPanel.add(headerView, BorderLayout.NORTH);
        }
        borderedPanel.add(centerPanel, BorderLayout.CENTER);
        if (report.hasFooter()) {
            footerView = new FooterView(this, model);
            borderedPanel.add(footerView, BorderLayout.SOUTH);
        }

        updateBorder();

        // The page's line border is drawn by an inner white panel.
        JPanel delegatePanel = new JPanel();
        delegatePanel.setOpaque(true);
        delegatePanel.setBackground(Color.WHITE);
        delegatePanel.setBorder(BorderFactory.createLineBorder(
                Color.BLACK, BORDER_WIDTH));
        delegatePanel.setLayout(new BorderLayout(0, 0));
        // Nesting runs from this transparent panel, to the white bordered panel, to the margin
        // panel holding the header, the items and the footer.
        delegatePanel.add(borderedPanel);
        setOpaque(false);
        setLayout(new BorderLayout());
        add(delegatePanel);
    }

    private void updateBorder() {
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        // Margins are scaled and truncated; a 72-unit top margin at zoom 1.5 gives 108 pixels.
        borderedPanel.setBorder(BorderFactory.createEmptyBorder(
                (int) (pageLayout.getTopMargin() * zoom),
                (int) (pageLayout.getLeftMargin() * zoom),
                (int) (pageLayout.getBottomMargin() * zoom),
                (int) (pageLayout.getRightMargin() * zoom)));
    }

    public PageItem getItemAt(Point point, JComponent parent) {
        return getItemAt(point.x, point.y, parent);
    }
    
    protected PageItem getItemAt(int x, int y, JComponent parent) {
        int panelIndex = 0;
        // Converts the point from the caller's component into itemsPanel coordinates before the
        // lookup.
        Point point = SwingUtilities.convertPoint(parent, x, y, itemsPanel);
        Component com = itemsPanel.getComponentAt(point.x, point.y);
        if (com != null) {
            // A component hit gives its index in itemsPanel, which is used as the index into
            // items. A hit on itemsPanel itself is not among its children, so the index stays 0
            // and the first item is returned.
            for (int count = 0, n = itemsPanel.getComponentCount(); count < n; count++) {
                if (com == itemsPanel.getComponent(count)) {
                    panelIndex = count;
                    break;
                }
            }
            return (PageItem) items.get(panelIndex);
        }
        // Null when the point lies outside itemsPanel.
        return null;
    }

    protected DropTargetResult locateDropTarget(Point point, JComponent parent) {
        Point panelPoint = SwingUtilities.convertPoint(parent, point,
                itemsPanel);
        DropTargetResult result = new DropTargetResult(this);
        // Half of a 40-pixel band scaled by zoom. At zoom 1.0, a point within 20 pixels of an
        // item's top matches that item and sets the drop-after flag.
        final double halfBlockHeight = 40.0 * zoom / 2.0;
        PageItem lastSource = null;
        ParentMatchFilter filter = new ParentMatchFilter(this);
        final int size = items.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                PageItem item = (PageItem) items.get(i);
                // lastSource skips an item repeated directly after itself, so consecutive
                // duplicates are tested once.
                if (!(item == lastSource)) {
                    // Bounds are taken in itemsPanel coordinates, with a filter that accepts only
                    // components whose direct parent is itemsPanel.
                    final Rectangle itemRect = item.getBoundsIn(
                            itemsPanel, true, filter);
                    final double top = itemRect.getY();
    
                    // The band around the top is checked first. At zoom 1.0, a point 10 pixels
                    // below an item's top counts as near the top, not as inside the body.
                    if (panelPoint.y > top - halfBlockHeight
                            && panelPoint.y < top + halfBlockHeight) {
                        result.setItem(item);
                        result.setDropAfter(true);
                        break;
                    } else if (panelPoint.y > top
                            && panelPoint.y < top + itemRect.height) {
                        result.setItem(item);
                        break;
                    }
                    lastSource = item;
                }
            }
        }
        // With no match, or no items, the result holds a null item and a false drop-after flag.
        return result;
    }
    
    public PageItem getLastItem() {
        // Null on an empty page.
        return (PageItem)(items.isEmpty() ? null : items.get(items.size() - 1));
    }

    /**
     * Returns the page number.
     * 
     * @return the page number.
     */
    public int getPageNumber() {
        return pageNumber;
    }

    public void addItem(JComponent component, PageItem item) {
        component.setAlignmentX(Component.LEFT_ALIGNMENT);
        itemsPanel.add(component);
        items.add(item);
        // The component and the item are added in the same call, which keeps the two sequences in
        // step.
        item.attachTo(this);
        itemsPanel.revalidate();
        itemsPanel.repaint();
    }

    public void removeItem(JComponent component, PageItem item) {
        itemsPanel.remove(component);
        // List.remove drops only the first equal item.
        items.remove(item);
        item.detachFrom(this);
        itemsPanel.revalidate();
        itemsPanel.repaint();    
    }

    public void detachItem(PageItem detachingItem) {
        int index = items.indexOf(detachingItem);
        // Removes every occurrence of the item. Each item index is used as the component index,
        // which relies on the two sequences staying in step.
        while (index != -1) {
            itemsPanel.remove(index);
            items.remove(index);
            index = items.indexOf(detachingItem);
        }
        detachingItem.detachFrom(this);
        itemsPanel.revalidate();
        itemsPanel.repaint();
    }
    
    public int countItemComponents() {
        return itemsPanel.getComponentCount();
    }

    public Component getPanelComponent(int index) {
        return itemsPanel.getComponent(index);
    }

    public boolean containsItem(PageItem item) {
        return items.contains(item);
    }

    /**
     * Matches by identity on the source element, not by equals.
     */
    public boolean containsSource(DocumentElement de) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (((PageItem) items.get(i)).getSource() == de) {
                return true;
            }
        }
        return false;
    }

    public PageController getController() {
        return controller;
    }

    public double getHeaderHeight() {
        double height = 0.0;
        if (headerView != null) {
            // Measures at zoom 1.0 so the height is in unscaled page units, then restores the
            // current zoom.
            headerView.setZoom(1.0);
            height += headerView.getPreferredSize().height;
            headerView.setZoom(zoom);
        }
        return height;
    }

    public double getFooterHeight() {
        double height = 0.0;
        if (footerView != null) {
            // Uses the same unzoomed measurement as for the header.
            footerView.setZoom(1.0);
            height += footerView.getPreferredSize().height;
            footerView.setZoom(zoom);
        }
        return height;
    }

    /**
     * Pass the page count on to the header and footer views.
     * 
     * @param pageCount
     *            The number of pages in the diagram.
     */
    public void setHeaderFooterStyle(int pageCount) {
        if (headerView != null) {
            headerView.setPageCount(pageCount);
        }
        if (footerView != null) {
            footerView.setPageCount(pageCount);
        }
    }

    /**
     * Set the zoom amount.
     * 
     * @param zoom
     *            The zoom amount.
     */
    public void setZoom(double zoom) {
        // The header and footer are rezoomed before updateBorder and updateSize recompute the
        // margins and the preferred size. The final revalidate then lays the page out again.
        this.zoom = zoom;
        if (headerView != null) {
            headerView.setZoom(this.zoom);
        }
        if (footerView != null) {
            footerView.setZoom(this.zoom);
        }
        updateBorder();
        updateSize();
        revalidate();
    }

    public JPanel getItemsPanel() {
        return itemsPanel;
    }

    public int getItemCount() {
        return items.size();
    }

    public PageItem getItem(int index) {
        return (PageItem) items.get(index);
    }

    /**
     * Compares by identity and returns the first matching index, or -1 when the item is absent.
     */
    public int indexOfItem(PageItem item) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            if (getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }
    
    public PageItem[] getItems() {
        return (PageItem[]) items.toArray(new PageItem[items.size()]);
    }
    
    /**
     * Keeps the first occurrence of each item in order, using equals through List.contains; the
     * work grows with the square of the item count.
     */
    public PageItem[] getUniqueItems() {
        List list = new ArrayList();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            PageItem item = (PageItem)items.get(i);
            if (!list.contains(item)) {
                list.add(item);
            }
        }
        return (PageItem[]) list.toArray(new PageItem[list.size()]);
    }

    public void clearHeaderFooter(boolean switchHeaderFooterPresentation) {
        // With false nothing changes. With true, the header and footer views and their listeners
        // are dropped, and buildLayout is not rerun here.
        if (switchHeaderFooterPresentation) {
            if (headerView != null) {
                borderedPanel.remove(headerView);
                headerView.removeComponentListener(headerListener);
                headerView = null;
                headerListener = null;
            }
            if (footerView != null) {
                borderedPanel.remove(footerView);
                footerView.removeComponentListener(footerListener);
                footerView = null;
                footerListener = null;
            }
        }
    }
    
    public double getAvailableHeight() {
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        // Body height minus the header and footer heights, all in unscaled page units; for example
        // 700 - 50 - 30 = 620.
        return pageLayout.getBodyHeight() - getHeaderHeight() - getFooterHeight();
    }

    public Dimension getBodySize() {
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        // Both values are truncated to whole units.
        return new Dimension((int)pageLayout.getBodyWidth(), (int)getAvailableHeight());
    }
}
