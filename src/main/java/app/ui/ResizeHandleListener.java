/*
 * Lets the user drag the borders between the three columns of a ColumnLayout that spans one
 * component, and the constructor registers this object for that component's mouse and mouse-motion
 * events. mouseMoved and mousePressed place the pointer's x against the left and middle widths.
 * Within EDGE_TOLERANCE pixels of a column border the cursor becomes a resize cursor, and a press
 * there records the column to resize and a fixed right edge. mouseDragged turns the distance from
 * that edge into a new first or second divider size, and mouseReleased ends the drag.
 */
package app.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

public class ResizeHandleListener implements MouseListener,
                                             MouseMotionListener {

  public ResizeHandleListener(JComponent component,
                              ColumnLayout columnLayout) {
    this.component = component;
    this.layout = columnLayout;

    this.component.addMouseListener(this);
    this.component.addMouseMotionListener(this);
  }

  public void mouseEntered(MouseEvent e) { this.mouseMoved(e); }

  public void mouseExited(MouseEvent e) {
    if (this.defaultCursor != null)
      ((Component)e.getSource()).setCursor(this.defaultCursor);
  }

  public void mouseClicked(MouseEvent e) {}

  /**
   * Maps columns 0, 1 and 2 to the layout's left, middle and right widths; any other number gives
   * 0.
   */
  private int getColumnWidth(int columnNumber) {
    if (columnNumber == 0) return this.layout.getLeftWidth();
    else if (columnNumber == 1) return this.layout.getMiddleWidth();
    else if (columnNumber == 2) return this.layout.getRightWidth();
    else return 0;
  }

  /**
   * Clamps newWidth so that the component width minus newWidth minus the other divider's size
   * stays at least MIN_WIDTH. For example, with width 500, second size 200 and a request of 290,
   * only 10 would remain, so 280 is set instead. Other column numbers are ignored.
   */
  private void resizeColumn(int columnNumber, int newWidth) {
    if (columnNumber == 1) {
      // Adjusting divider #1
      if ((this.component.getWidth() - newWidth - this.layout.getSecondSize()) <
          MIN_WIDTH)
        newWidth = this.component.getWidth() - this.layout.getSecondSize() - MIN_WIDTH;

      this.layout.setFirstSize(newWidth);
    }
    else if (columnNumber == 2) {
      // Adjusting divider #2
      if ((this.component.getWidth() - newWidth - this.layout.getFirstSize()) <
          MIN_WIDTH)
        newWidth = this.component.getWidth() - this.layout.getFirstSize() - MIN_WIDTH;

      this.layout.setSecondSize(newWidth);
    }
  }

  public void mouseMoved(MouseEvent e) {
    if (!this.layout.isResizable()) {
      ((Component)e.getSource()).setCursor(this.defaultCursor);
      return;
    }

    int pos0 = this.layout.getLeftWidth();
    int pos1 = pos0 + this.layout.getMiddleWidth();
    int beforePosition, afterPosition, columnAfterCursor;

    if (e.getX() < pos0) {
      afterPosition = pos0;
      beforePosition = 0;
      columnAfterCursor = 0;
    }
    else if (e.getX() < pos1) {
      afterPosition = pos1;
      beforePosition = pos0;
      columnAfterCursor = 1;
    }
    else {
      afterPosition = Integer.MAX_VALUE;
      beforePosition = pos1;
      columnAfterCursor = 2;
    }

    Component source = (Component)e.getSource();

    // The component's left edge (column 0 near x = 0) is excluded by columnAfterCursor > 0, and
    // column 2 has no right border because its afterPosition is Integer.MAX_VALUE.
    if (columnAfterCursor > -1 &&
        ((((e.getX() - beforePosition) <= EDGE_TOLERANCE) &&
          (columnAfterCursor > 0)) ||
         ((afterPosition - e.getX()) <= EDGE_TOLERANCE)))
      source.setCursor(this.resizeCursor);
    else if (source.getCursor() != this.defaultCursor)
      source.setCursor(this.defaultCursor);
  }

  public void mousePressed(MouseEvent e) {
    if (!this.layout.isResizable()) return;

    int pos0 = this.layout.getLeftWidth();
    int pos1 = pos0 + this.layout.getMiddleWidth();
    int beforePosition, afterPosition, columnAfterCursor;

    if (e.getX() < pos0) {
      afterPosition = pos0;
      beforePosition = 0;
      columnAfterCursor = 0;
    }
    else if (e.getX() < pos1) {
      afterPosition = pos1;
      beforePosition = pos0;
      columnAfterCursor = 1;
    }
    else {
      afterPosition = Integer.MAX_VALUE;
      beforePosition = pos1;
      columnAfterCursor = 2;
    }

    // Near a column's right border, the column after it is resized; near its left border, the
    // column itself is resized. With left 100 and middle 200, a press at x = 99 gives dragColumn 1
    // and dragStart 100 + 200 = 300.
    if ((((e.getX() - beforePosition) <= EDGE_TOLERANCE) &&
         (columnAfterCursor > 0)) ||
        ((afterPosition - e.getX()) <= EDGE_TOLERANCE)) {
      // Starting a new resize
      if ((afterPosition - e.getX()) <= EDGE_TOLERANCE) {
        this.dragStart = afterPosition;
        this.dragColumn = columnAfterCursor+1;
      }
      else {
        this.dragStart = beforePosition;
        this.dragColumn = columnAfterCursor;
      }

      this.dragStart += this.getColumnWidth(this.dragColumn);
      this.dragging = true;
    }
    // else: Not near an edge
  }

  public void mouseReleased(MouseEvent e) {
    this.dragging = false;
  }

  public void mouseDragged(MouseEvent e) {
    if (this.dragging) {
			int x = e.getX();
      int dragDiff = this.dragStart - x;
      // Keeps the requested width at MIN_WIDTH or more before resizeColumn clamps it. Continuing
      // the example, dragging to x = 80 requests 300 - 80 = 220 for the first size.
      int newWidth = Math.max(dragDiff, MIN_WIDTH);

      this.resizeColumn(this.dragColumn, newWidth);
      // Revalidating makes the layout apply the new sizes during the drag, not only after it.
      this.component.revalidate();
      this.component.repaint();
    }
  }

  public static final int MIN_WIDTH = 20;

  private final JComponent component;
  private final ColumnLayout layout;
  private boolean dragging;
  /**
   * This is the right edge of the column being resized, and it stays fixed for the whole drag.
   */
  private int dragStart;
  private int dragColumn;
  private static final int EDGE_TOLERANCE = 3;

  private final Cursor resizeCursor =
  Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR),
  defaultCursor = Cursor.getDefaultCursor();
}
