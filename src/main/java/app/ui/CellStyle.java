package app.ui;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

/**
 * The style of one cell. In a spreadsheet it holds the cell's font (none for the sheet's default)
 * and its style values. In a Word table (RowStyle.addCell) it holds the cell's span, width,
 * background, borders, padding, alignment and content (the w:tc it writes). In the combo tree
 * (NodeRenderer, NodeCellEditor) it holds the state of the row being painted and the colours and
 * icons of the look and feel.
 */
public class CellStyle extends StyleData implements DocxPart {

	private CellFont font;

	private RowStyle row;
	/**
	 * The cell's items are gathered here; writeTo appends its children to the w:tc it creates, and
	 * this element itself is never written.
	 */
	private final XmlElement content = new XmlElement("w:tc", null);
	/**
	 * One grid column; a w:gridSpan is written only above 1.
	 */
	private int colSpan = 1;
	/**
	 * 0 means the cell takes its column's width in writeTo.
	 */
	private int width;
	private Color background;
	private boolean shaded;
	private Color topBorder;
	private Color bottomBorder;
	private Color leftBorder;
	private Color rightBorder;
	private String topBorderStyle;
	private String bottomBorderStyle;
	private String leftBorderStyle;
	private String rightBorderStyle;
	/**
	 * Order is top, left, bottom, right, the order addMargins is given them in.
	 */
	private float[] padding;
	private String horizontalAlignment;
	private String verticalAlignment;

	/**
	 * Set only by the renderer constructor; null for spreadsheet and Word cells.
	 */
	private ListCellRenderer cellRenderer;
	private JTree tree;
	private Object value;
	private boolean selected;
	private boolean expanded;
	private boolean leaf;
	private int treeRow;
	private boolean hasFocus;
	private Color dashBase;
	private Color dashColor;

	public CellStyle() {
	}

	public CellStyle(CellFont font) {
		this.font = font;
	}

	/** A copy of a style's font and values. */
	public CellStyle(StyleData style) {
		if (style instanceof CellStyle) {
			font = ((CellStyle) style).font;
		}
		try {
			if (style.get(StyleKeys.FILL) != null) {
				set(StyleKeys.FILL, style.get(StyleKeys.FILL));
			}
			if (style.get(StyleKeys.FOREGROUND) != null) {
				set(StyleKeys.FOREGROUND, style.get(StyleKeys.FOREGROUND));
			}
		} catch (StyleException e) {
			Logger.logException(e);
		}
	}

	/** Marks the cell with a status (its fill colour). */
	public void setFormatType(CellFormatType type) {
		try {
			set(StyleKeys.FILL, new StyleValue(type.getColor()));
		} catch (StyleException e) {
			Logger.logException(e);
		}
	}

	/**
	 * getColumn and writeTo read the row, which only this constructor sets.
	 */
	CellStyle(RowStyle row) {
		this.row = row;
	}

	public CellStyle(ListCellRenderer cellRenderer) {
		this.cellRenderer = cellRenderer;
	}

	public CellFont getFont() {
		return font;
	}

	// Word table cell

	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}

	public int getColSpan() {
		return colSpan;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * The column of the table the cell starts in, with its width (0 when the table has none).
	 */
	public TableColumn getColumn() {
		return row.getColumn(this);
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getBackground() {
		return background;
	}

	public void setShaded(boolean shaded) {
		this.shaded = shaded;
	}

	public void setTopBorder(Color color) {
		topBorder = color;
	}

	public void setBottomBorder(Color color) {
		bottomBorder = color;
	}

	public void setLeftBorder(Color color) {
		leftBorder = color;
	}

	public void setRightBorder(Color color) {
		rightBorder = color;
	}

	public void setTopBorderStyle(String style) {
		topBorderStyle = style;
	}

	public void setBottomBorderStyle(String style) {
		bottomBorderStyle = style;
	}

	public void setLeftBorderStyle(String style) {
		leftBorderStyle = style;
	}

	public void setRightBorderStyle(String style) {
		rightBorderStyle = style;
	}

	public void setPadding(float top, float left, float bottom, float right) {
		padding = new float[] { top, left, bottom, right };
	}

	public void setHorizontalAlignment(String align) {
		horizontalAlignment = align;
	}

	public void setVerticalAlignment(String align) {
		verticalAlignment = align;
	}

	/**
	 * The element the cell's items are written under.
	 */
	public XmlElement getContent() {
		return content;
	}

	public void writeTo(XmlElement tr) {
		XmlElement tc = tr.addElement("w:tc");
		XmlElement tcPr = tc.addElement("w:tcPr");
		// The cell's own width wins over the column's; "dxa" is twentieths of a point, the unit
		// toTwips gives.
		if(width > 0 || getColumn().getWidth() > 0) {
			XmlElement w = tcPr.addElement("w:tcW");
			w.setAttribute("w:w", DocxFormat.toTwips(width > 0 ? width : getColumn().getWidth()));
			w.setAttribute("w:type", "dxa");
		}
		if(colSpan > 1)
			tcPr.addElement("w:gridSpan").setAttribute("w:val", String.valueOf(colSpan));
		// All four sides are always written, and a side with no colour gets "nil", so it shows no
		// border.
		XmlElement borders = tcPr.addElement("w:tcBorders");
		writeBorder(borders, "w:top", topBorder, topBorderStyle);
		writeBorder(borders, "w:left", leftBorder, leftBorderStyle);
		writeBorder(borders, "w:bottom", bottomBorder, bottomBorderStyle);
		writeBorder(borders, "w:right", rightBorder, rightBorderStyle);
		// Shaded with no background gives a fixed light grey; an explicit background wins.
		if(background != null || shaded) {
			XmlElement shd = tcPr.addElement("w:shd");
			// A "clear" pattern with an "auto" colour lets the fill show alone.
			shd.setAttribute("w:val", "clear");
			shd.setAttribute("w:color", "auto");
			shd.setAttribute("w:fill", background != null ? DocxFormat.formatColor(background) : "D9D9D9");
		}
		if(padding != null)
			DocxFormat.addMargins(tcPr.addElement("w:tcMar"), padding[0], padding[1], padding[2], padding[3]);
		if(verticalAlignment != null)
			tcPr.addElement("w:vAlign").setAttribute("w:val", verticalAlignment);
		// w:tcPr is always the first child of tc, so the last-child check below never runs on an
		// empty tc. An empty cell gets one empty paragraph.
		boolean hasParagraph = false;
		for(Iterator it = content.getAllChildren(); it.hasNext();) {
			XmlElement child = (XmlElement) it.next();
			if("w:p".equals(child.getName())) {
				hasParagraph = true;
				// WordprocessingML aligns paragraphs, not cells, so the alignment goes into each
				// paragraph's properties.
				if(horizontalAlignment != null)
					DocxFormat.getProperties(child).addElement("w:jc").setAttribute("w:val", horizontalAlignment);
			}
			tc.append(child);
		}
		// a cell ends with a paragraph
		if(!hasParagraph || !"w:p".equals(tc.getChild(tc.getChildCount() - 1).getName()))
			tc.addElement("w:p");
	}

	/**
	 * w:sz is in eighths of a point, so 4 draws a half-point line.
	 */
	private static void writeBorder(XmlElement borders, String side, Color color, String style) {
		XmlElement b = borders.addElement(side);
		if(color == null) {
			b.setAttribute("w:val", "nil");
		} else {
			b.setAttribute("w:val", style != null ? style : "single");
			b.setAttribute("w:sz", "4");
			b.setAttribute("w:color", DocxFormat.formatColor(color));
		}
	}

	// combo tree row

	public ListCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	public void setTree(JTree tree) {
		this.tree = tree;
	}

	public JTree getTree() {
		return tree;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * The tree node of the row.
	 */
	public Object getNode() {
		return value;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setRow(int row) {
		this.treeRow = row;
	}

	public int getRow() {
		return treeRow;
	}

	public void setHasFocus(boolean hasFocus) {
		this.hasFocus = hasFocus;
	}

	/**
	 * A focused row is drawn with a border.
	 */
	public boolean isHighlighted() {
		return hasFocus;
	}

	/**
	 * Always false; a row is never drawn across the full width.
	 */
	public boolean isFullWidth() {
		return false;
	}

	public boolean isDashed() {
		// The look and feel is read on every call, so a change of look and feel shows at the next
		// paint.
		return UIManager.getBoolean("Tree.drawDashedFocusIndicator");
	}

	public Color getForeground() {
		return UIManager.getColor("Tree.textForeground");
	}

	public Color getSelectedForeground() {
		return UIManager.getColor("Tree.selectionForeground");
	}

	public Color getSelectedBackground() {
		return UIManager.getColor("Tree.selectionBackground");
	}

	/**
	 * The background when the row sets none.
	 */
	public Color getBackgroundColor() {
		return UIManager.getColor("Tree.textBackground");
	}

	public Color getBorderColor() {
		return UIManager.getColor("Tree.selectionBorderColor");
	}

	public Icon getLeafIcon() {
		return UIManager.getIcon("Tree.leafIcon");
	}

	public Icon getOpenIcon() {
		return UIManager.getIcon("Tree.openIcon");
	}

	public Icon getClosedIcon() {
		return UIManager.getIcon("Tree.closedIcon");
	}

	/**
	 * Null until a caller sets it.
	 */
	public Color getDashBase() {
		return dashBase;
	}

	public void setDashBase(Color dashBase) {
		this.dashBase = dashBase;
	}

	public Color getDashColor() {
		return dashColor;
	}

	public void setDashColor(Color dashColor) {
		this.dashColor = dashColor;
	}
}
