/*
 * Tracks a character range in a text component in two ways: as a highlight in the component's own
 * Highlighter, and as a diagram figure whose shape covers the same text in the parent's
 * coordinates. Callers set the start and end offsets, then call updateHighlight to move the text
 * highlight and updateShape to rebuild the figure's shape and bounds. setColor swaps the highlight
 * painter, and removeHighlight2 removes the text highlight along with the figure's own.
 */
package app.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

/**
 * Implement selection of text in a TextComponent.
 */
public class TextSelectionHighlight extends DiagramFigure
{
  public TextSelectionHighlight(JTextComponent textComponent,
      DiagramCanvas canvas)
  {
    super(canvas);

    this.textComponent = textComponent;

    // Setup the highlighter
    try
    {
      Highlighter highlighter = this.textComponent.getHighlighter();
      DefaultHighlighter.DefaultHighlightPainter hp = new DefaultHighlighter.DefaultHighlightPainter(
          ColorScheme.getHighlightColor());
      // The highlight starts empty at 0..0, and its tag is kept so that later calls can move,
      // recolor or remove it.
      highlightTag = highlighter.addHighlight(0, 0, hp);
    }
    catch (BadLocationException e)
    {
      Logger.error(e);
    }

    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }

  protected JComponent getPaintComponent()
  {
    return (overlay != null ? overlay : super.getPaintComponent());
  }

  public void setOverlay(JLayeredPane overlay)
  {
    this.overlay = overlay;
  }

  public void setStartOffset(int offset)
  {
    startOffset = offset;
  }

  public void setEndOffset(int offset)
  {
    endOffset = offset;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }

  public boolean isSelectable()
  {
    return false;
  }

  protected boolean isRepaintable()
  {
    return false;
  }

  public boolean isVisibleInView()
  {
    return true;
  }

  public boolean contains(int x, int y)
  {
    // Coordinates are relative to the figure, because updateShape leaves the shape translated to
    // its own origin. Before the first update the shape is empty, so no point is contained.
    return shape.contains(x, y);
  }

  public Shape getShape()
  {
    return shape;
  }

  public Object getHighlightTag()
  {
    return highlightTag;
  }

  public JTextComponent getTextComponent()
  {
    return textComponent;
  }

  public void updateShape()
  {
    try
    {
      TextUI textUI = textComponent.getUI();

      int startOffset = getStartOffset();
      int endOffset = getEndOffset();

      // Both offsets are mapped to caret rectangles in the text component, which are then moved
      // into the parent's coordinates.
      Rectangle rect1 = textUI.modelToView(textComponent, startOffset);
      Rectangle rect2 = textUI.modelToView(textComponent, endOffset);

      Rectangle textComponentBounds = textComponent.getBounds();
      Container parent = getParent();
      Point point = SwingUtilities.convertPoint(textComponent, new Point(0,
          0), parent);

      rect1.translate(point.x, point.y);
      rect2.translate(point.x, point.y);
      textComponentBounds.translate(point.x, point.y);

      int x1 = rect1.x;
      int x2 = rect2.x;
      int y1 = rect1.y;
      int y2 = rect2.y;

      // Do we only have to handle a rectangle area?
      if (y1 == y2)
      {
        // On a single line, the shape spans from the start caret to the end caret with the first
        // line's height. For example, carets at x 40 and 90 with y 10 give a 50-wide rectangle at
        // (40,10).
        shape = new Rectangle(x1, y1, x2 - x1, rect1.height);
      }
      else
      {
        // Non rectangular selection spanning several lines.
        Area area = new Area();

        shape = area;

        // A multi-line range is built as the union of per-character boxes for every offset before
        // the end offset.
        for (int offset = startOffset; offset < endOffset; offset++)
        {
          Rectangle rect = textUI.modelToView(textComponent, offset);
          rect.translate(point.x, point.y);

          // Fixed width for each character box.
          rect.width = 10;

          Area lineArea = new Area(rect);

          area.add(lineArea);
        }
      }

      Rectangle bounds = getBounds();

      setBounds(shape.getBounds());

      // The repaint covers the old and new bounds together, so an area the figure has left is
      // cleared too.
      bounds.add(getBounds());

      parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);

      AffineTransform at = new AffineTransform();
      Rectangle sh = shape.getBounds();
      // Shifting by the negative bounds origin makes the shape relative to the figure. For
      // example, bounds at (40,10) move the shape's corner to (0,0).
      at.translate(-sh.x, -sh.y);
      shape = at.createTransformedShape(shape);
    }
    catch (Exception e)
    {
      Logger.error(e);
    }
  }

  public void updateHighlight()
  {
    try
    {
      Highlighter highlighter = textComponent.getHighlighter();
      // Moves the existing highlight to the current offsets, so it should be called after the
      // offsets change.
      highlighter.changeHighlight(highlightTag, getStartOffset(),
          getEndOffset());
    }
    catch (BadLocationException e)
    {
      Logger.error(e);
    }
  }

  public void setColor(Color color)
  {
    super.setColor(color);

    Highlighter highlighter = textComponent.getHighlighter();

    // Re-add the highlight so that the new painter is used.
    highlighter.removeHighlight(highlightTag);

    try
    {
      // The new tag replaces the old one, so later updates and removal act on the recolored
      // highlight.
      highlightTag = highlighter.addHighlight(getStartOffset(),
          getEndOffset(),
          new DefaultHighlighter.DefaultHighlightPainter(color));
    }
    catch (BadLocationException e)
    {
      Logger.error(e);
    }
  }

  protected void addHighlightView()
  {
    Container parent = getParent();

    this.highlightView = new HighlightView(this);

    parent.add(this.highlightView, DiagramCanvas.HIGHLIGHT_LAYER);

    this.highlightView.updateLocation();

    parent.repaint(this.highlightView.getX(), this.highlightView.getY(),
        this.highlightView.getWidth(), this.highlightView.getHeight());
  }

  protected void removeHighlightView()
  {
    // Uses the view created by addHighlightView, so that call must come first; the field is
    // cleared afterwards.
    Container parent = getParent();
    parent.remove(this.highlightView);

    parent.repaint(this.highlightView.getX(), this.highlightView.getY(),
        this.highlightView.getWidth(), this.highlightView.getHeight());

    this.highlightView = null;
  }

  public void removeHighlight2()
  {
    super.removeHighlight2();

    Highlighter highlighter = textComponent.getHighlighter();
    // Removes the text component's own highlight as well as the figure's.
    highlighter.removeHighlight(highlightTag);
  }

  protected Point2D getAnchorPoint(SelectionHandle handle)
  {
    Point2D.Double point = null;
    Rectangle rect;
    try
    {
      TextUI textUI = textComponent.getUI();

      int endOffset = getEndOffset();
      // The anchor is the bottom-right corner of the end offset's caret rectangle, in the handle's
      // parent coordinates; a bad offset is logged and null is returned.
      rect = textUI.modelToView(textComponent, endOffset);
      rect = SwingUtilities.convertRectangle(textComponent, rect,
          handle.getParent());

      point = new Point2D.Double(rect.getX() + rect.getWidth(), rect
          .getY()
          + rect.getHeight());
    }
    catch (BadLocationException e)
    {
      Logger.error(e);
    }
    return point;
  }

  private JTextComponent textComponent;

  private Object highlightTag;

  private JLayeredPane overlay = null;

  private int startOffset;

  private int endOffset;

  private Shape shape = new Rectangle();

  private HighlightView highlightView;
}
