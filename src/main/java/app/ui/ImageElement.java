package app.ui;

import java.io.File;

/**
 * An image in a Word run: a VML shape showing the PNG file at a size in points, placed at x, y
 * (absolute) unless inline or unplaced; an inline image in a table cell is kept within the
 * column's width.
 */
public class ImageElement implements DocxPart {

	private final RenderContext2 rC;
	/**
	 * -1 leaves the image unplaced: it stays in the text flow, without an absolute position.
	 */
	private double x = -1;
	private double y = -1;
	private double width;
	private double height;
	private File file;
	private boolean inline;
	private int columnWidth;

	public ImageElement(RenderContext2 rC) {
		this.rC = rC;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setInline(boolean inline) {
		this.inline = inline;
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	public void writeTo(XmlElement parent) {
		double w = width;
		double h = height;
		// Height scales first, while w is still the old width: 400 by 200 in a 300 column becomes
		// 300 by 150.
		if(inline && columnWidth > 0 && w > columnWidth) {
			h = h * columnWidth / w;
			w = columnWidth;
		}
		String style = "width:" + DocxFormat.formatLength(w) + ";height:" + DocxFormat.formatLength(h);
		// Both coordinates must be set; one left at -1 keeps the image in flow.
		if(!inline && x >= 0 && y >= 0)
			style = "position:absolute;margin-left:" + DocxFormat.formatLength(x) + ";margin-top:" + DocxFormat.formatLength(y) + ";" + style;
		XmlElement shape = parent.addElement("w:r").addElement("w:pict").addElement("v:shape");
		// A new number for each shape, so no two shapes share an id.
		shape.setAttribute("id", "_x0000_i" + IdGenerator.newId());
		shape.setAttribute("style", style);
		shape.addElement("v:imagedata").setAttribute("r:id", rC.addImage(file));
	}
}
