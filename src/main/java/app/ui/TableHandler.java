/*
 * Turns a table item into output in two ways: render builds XSL-FO elements, and handle builds
 * WordprocessingML tables through TableLayout, RowStyle and CellStyle. handle picks one of three
 * layouts. A table with a first column width and secondary widths is split across several narrower
 * tables that each repeat the first column; in the rotated case, that first column covers two grid
 * columns under a spanning header cell. Any other table is written as one. Cells join their row in
 * the order the create-style calls are made, and finishTable adjusts the preceding sibling before
 * each layout is written.
 */
package app.ui;

import java.awt.Color;
import java.io.File;
import java.util.Iterator;

public class TableHandler implements ItemHandler, RenderHandler {

	/**
	 * The table in the PDF export: an fo:table of its rows, the first one a repeated header when
	 * it is a header row and the settings say so; each cell's items are rendered in the cell.
	 */
	public void render(RdItem item, FoElement context, Bookmark cContext, PageContext pageContext) {
		RdTableItem table = (RdTableItem) item;
		int columns = table.getColumnCount();
		// A table with no columns produces no element.
		if(columns < 1)
			return;
		FoElement foTable = context.addElement("fo:table");
		foTable.setAttribute("table-layout", "fixed");
		foTable.setAttribute("width", "100%");
		int[] widths = table.getColumnWidths();
		for(int i = 0; i < columns; i++) {
			FoElement column = foTable.addElement("fo:table-column");
			// Widths are set only when the array has one entry per column; otherwise no
			// fo:table-column carries a width.
			if(widths != null && widths.length == columns)
				column.setAttribute("column-width", FoBuilder.formatLength(widths[i]));
		}
		RdTableRow[] rows = table.getRows();
		// A lone header row is not split off, so a one-row table puts that row in the body.
		boolean header = rows.length > 1 && rows[0].isHeader()
			&& pageContext.getExportSettings().getReportInfo().isRepeatHeaderRows();
		FoElement body = null;
		for(int i = 0; i < rows.length; i++) {
			FoElement part;
			if(i == 0 && header) {
				part = foTable.addElement("fo:table-header");
			} else {
				// The body is created once, on the first row that is not a header, and is shared
				// by all later rows.
				if(body == null)
					body = foTable.addElement("fo:table-body");
				part = body;
			}
			FoElement foRow = part.addElement("fo:table-row");
			RdTableCell[] cells = rows[i].getCells();
			for(int j = 0; j < cells.length; j++) {
				RdTableCell cell = cells[j];
				FoElement foCell = foRow.addElement("fo:table-cell");
				foCell.setAttribute("padding", "2pt");
				if(cell.getColSpan() > 1)
					foCell.setAttribute("number-columns-spanned", cell.getColSpan());
				Color[] borders = { cell.getTopBorder(), cell.getLeftBorder(), cell.getBottomBorder(), cell.getRightBorder() };
				String[] sides = { "top", "left", "bottom", "right" };
				// The sides run top, left, bottom, right in step with the borders array, and a
				// null color leaves that side without a border.
				for(int b = 0; b < sides.length; b++) {
					if(borders[b] != null)
						foCell.setAttribute("border-" + sides[b], "0.5pt solid #" + DocxFormat.formatColor(borders[b]));
				}
				// A cell's own background wins over its row's background.
				Color background = cell.getBackground() != null ? cell.getBackground() : rows[i].getBackground();
				if(background != null)
					foCell.setAttribute("background-color", "#" + DocxFormat.formatColor(background));
				GroupItemHandler.renderChildren(cell, FoBuilder.addBlock(foCell), cContext, pageContext);
			}
		}
	}

	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		RdTableItem table = (RdTableItem) rdItem;
		
		boolean hasNestedTables = false;
		// Walks up all ancestors, so any enclosing table marks this one as nested; the flag is
		// used only by the single-table layout.
		RdItem lookup = table.getParent();
		while(lookup != null) {
			if((lookup instanceof RdTableItem)) {
				hasNestedTables = true;
				break;
			}
			lookup = lookup.getParent();
		}
		
		RdTableRow[] rows = table.getRows();
		// No rows, or a column count of zero or less, writes nothing.
		if(rows == null)
			return;
		
		RdTableRow row = null;
		
		int rdNumColumns = table.getColumnCount();
		
		if(rdNumColumns > 0) {
			int firstColumnWidth = table.getFirstColumnWidth();
			int[] colWidths = table.getSecondaryColumnWidths();

			boolean flowInPage = false;
			boolean tableRotated90 = false;
			int numSecondaryColumns = 0;

			// Splitting needs both a positive first column width and secondary widths;
			// TableHelper.isRotated then chooses the rotated layout over the plain one.
			if((firstColumnWidth > 0) && (colWidths != null)) {
				if(TableHelper.isRotated(rows))
					tableRotated90 = true;
				else
					flowInPage = true; // table has repeating first column
						
				numSecondaryColumns = colWidths.length;
			}

			boolean flowRendered = false;
			boolean rotatedRendered = false;
			
			// split the columns over several tables, repeating the first column
			if(flowInPage) {
				PageLayout pageLayout = rC.getDocument().getSettings().getPageLayout();
				double pageWidth = pageLayout.getWidth();
				double remainingPageWidth = pageWidth - firstColumnWidth;
				
				// Column 0 keeps the first column width. Column i takes secondary width i-1,
				// capped at the page width left after the first column, or 15 when no secondary
				// width exists.
				int[] colWidths2 = new int[rdNumColumns];
				colWidths2[0] = firstColumnWidth;
				int minColWidth = 15;
				for(int i = 1; i < rdNumColumns; i++) {
					if(i-1 < numSecondaryColumns) {
						colWidths2[i] = 
							(int) Math.min(colWidths[i - 1], remainingPageWidth);
					}
					else
						colWidths2[i] = minColWidth;
				}
				
				int cMax = 0;
				RdTableCell cell = null;
				// Each pass fills one sub-table by counting how many consecutive columns from i
				// fit in the remaining width. With a page of 600 and a first column of 100, 500
				// remains, so widths 200, 200, 200 put columns 1 and 2 in the first table (400)
				// and column 3 alone in the next. If even column i does not fit, the loop stops,
				// and later columns get no table.
				for(int i = 1; i < rdNumColumns; i = cMax) {
					int numPages = 0;
					double tableWidthOnPage = remainingPageWidth;
					for(int c = i; c < rdNumColumns; c++) {
						double newRemaining = (double) tableWidthOnPage - colWidths2[c];
						if(newRemaining >= 0) {
							tableWidthOnPage = newRemaining;
							numPages++;
						} else
							break;
					}
					
					if(numPages < 1)
						break;
					
					int currCol = i;
					int remainingColumns = rdNumColumns - i;
					
					int columnsPerPage = remainingColumns;
					int maxColsPerPage = numPages;
					if(columnsPerPage > maxColsPerPage) {
						columnsPerPage = maxColsPerPage;
					}
					
					cMax = currCol + columnsPerPage;
					
					if(cMax <= 0) break;															

					TableLayout tableLayout = new TableLayout(rC, false);
					
					// The sub-table's grid is the first column followed by this pass's columns,
					// and its width is their sum.
					int[] subColWidths = new int[columnsPerPage + 1];
					subColWidths[0] = colWidths2[0];
					System.arraycopy(colWidths2, currCol, subColWidths, 1, columnsPerPage);

					tableLayout.setColumnWidths(subColWidths);
					
					int tableWidth = 0;
					for(int c : subColWidths)
						tableWidth += c;
					tableLayout.setWidth(tableWidth);
					
					row = rows[0];
					RowStyle rowStyle = createRowStyle(row, tableLayout);
					// Unlike the other two layouts, here the first row is flagged as a repeating
					// header only for a plain export with more than one row.
					if(rC.getDocument().getSettings().isRepeatHeaderRows()) {
						if(rC.isPlainExport() && rows.length > 1)
							rowStyle.setHeader(true);
					}
					
					RdTableCell[] cells = row.getCells();
					// Short rows cap their own cells only; the outer loop resumes at cMax.
					int rowMax = Math.min(cells.length, cMax);
					CellStyle cellStyle;
					
					// This first cell keeps its default padding, while every other cell in these
					// split tables gets zero padding.
					cell = cells[0];
					cellStyle = createCellStyle(cell, rowStyle, row);
					renderCell(cell, cellStyle, rC);
					
					for(int currC = 0, c = currCol; c < rowMax; currC++, c++) {
						cell = cells[c];
						cellStyle = createCellStyle(cell, rowStyle, row);
						cellStyle.setPadding(0f,
							0f,
							0f,
							0f);
						boolean renderedImgAndText = false;
						// Scans the cell's items up to its first leaf node, remembering the last
						// image before it when the export is not plain. If a leaf is found, the
						// cell gets that text and the optional image through renderCellText;
						// otherwise its items are rendered normally. Images after the leaf are
						// never looked at.
						if(cell.getChildCount() > 0) {
							RdImageItem imgItem = null;
							LeafNode leaf = null;
							final Iterator children = cell.childIterator();
							RdItem currRDItem = null;
							while(children.hasNext()) {
								currRDItem = (RdItem) children.next();
								if(currRDItem instanceof LeafNode) {
									leaf = (LeafNode) currRDItem;
									break;
								} else if((currRDItem instanceof RdImageItem) && !rC.isPlainExport()) {
									imgItem = (RdImageItem) currRDItem;
								}
							}
							
							if(leaf != null) {
								String text = leaf.getText();
								String image = null;

								if(imgItem != null) {
									image = ImageHandler2.saveImage(imgItem, rC);
								}

								renderCellText(cellStyle, image, text, rC);
								renderedImgAndText = true;
							}
						}
						
						if(!renderedImgAndText)
							renderCell(cell, cellStyle, rC);
					}

					for(int v = 1; v < rows.length; v++) {
						row = rows[v];
						rowStyle = createRowStyle(row, tableLayout);
						
						RdTableCell[] rowCells = row.getCells();
						// Every later row repeats its first cell, followed by the cells of this
						// pass's columns, capped at the row's own cell count.
						int cellMax = Math.min(rowCells.length, cMax);

						// first column
						cell = rowCells[0];
						cellStyle = createCellStyle(cell, rowStyle, row);
						cellStyle.setPadding(0f,
							0f,
							0f,
							0f);
						renderCell(cell, cellStyle, rC);
						
						for(int c = currCol; c < cellMax; c++) {
							cell = rowCells[c];
							cellStyle = createCellStyle(cell, rowStyle, row);
							cellStyle.setPadding(0f,
								0f,
								0f,
								0f);
							renderCell(cell, cellStyle, rC);
						}
					}
					
					// finalize table
					finishTable(tableLayout, parent, true);

				} // for page
				// Set after the loop even when it stopped early, so the single-table layout never
				// runs as a fallback.
				flowRendered = true;
			} else if(tableRotated90) {
				// split the columns over several tables, the first column taking two columns
				PageLayout pageLayout = rC.getDocument().getSettings().getPageLayout();
				double pageWidth = pageLayout.getWidth();
				double remainingPageWidth = pageWidth - firstColumnWidth;
				
				int[] colWidths2 = new int[rdNumColumns];
				// Grid column 0 is fixed at 50 and column 1 takes the rest of the first column
				// width, so together they match it. Column i takes secondary width i-2, capped and
				// defaulted as in the plain split.
				colWidths2[0] = 50;
				colWidths2[1] = firstColumnWidth - 50;
				
				int minColWidth = 15;
				for(int i = 2; i < rdNumColumns; i++) {
					if(i - 2 < numSecondaryColumns) {
						colWidths2[i] = 
							(int) Math.min(colWidths[i - 2], remainingPageWidth);
					}
					else
						colWidths2[i] = minColWidth;
				}
				
				int cMax = 0;
				RdTableCell cell = null;
				Color borderColor = null;
				// Columns are packed the same greedy way, starting at column 2 and measured
				// against the same remaining width.
				for(int i = 2; i < rdNumColumns; i = cMax) {
					int numPages = 0;
					double tableWidthOnPage = remainingPageWidth;
					for(int c = i; c < rdNumColumns; c++) {
						double newRemaining = (double) tableWidthOnPage - colWidths2[c];
						if(newRemaining >= 0) {
							tableWidthOnPage = newRemaining;
							numPages++;
						} else
							break;
					}
					
					if(numPages == 0)
						break;
					
					int currCol = i;
					
					int columnsPerPage = numPages;
					cMax = currCol + columnsPerPage;

					TableLayout tableLayout = new TableLayout(rC, false);
					
					int[] subColWidths = new int[columnsPerPage + 2];
					subColWidths[0] = colWidths2[0];
					subColWidths[1] = colWidths2[1];
					System.arraycopy(colWidths2, currCol, subColWidths, 2, columnsPerPage);

					tableLayout.setColumnWidths(subColWidths);
					
					int tableWidth = 0;
					for(int c : subColWidths)
						tableWidth += c;
					tableLayout.setWidth(tableWidth);

					// This light gray is written onto the source cells of the spanning header cell
					// and of every column cell, so it changes the items themselves.
					borderColor = new Color(204, 204, 204);
					
					row = rows[0];
					final RowStyle hS = createRowStyle(row, tableLayout);
					// The header flag here needs only the setting and more than one row.
					if(rC.getDocument().getSettings().isRepeatHeaderRows()) {
						if(rows.length > 1)
							hS.setHeader(true);
					}
					
					final RdTableCell[] rowCellsH = row.getCells();
					CellStyle hCS;
					cell = rowCellsH[0];
					hCS = createCellStyle(cell, hS, row);
					renderCell(cell, hCS, rC);
					// The first row must have at least two cells. Its second cell spans all of
					// this pass's columns, for example columns 2 to 4 with cMax 5 give a span of
					// 3, and it is rendered again in each sub-table.
					cell = rowCellsH[1];
					cell.setBorderColor(borderColor);
					hCS = createSpanCellStyle(cell, hS, row, currCol, cMax);
					renderCell(cell, hCS, rC);
					
					for(int v = 1; v < rows.length; v++) {
						row = rows[v];
						final RowStyle rS = createRowStyle(row, tableLayout);
						
						final RdTableCell[] rowCells = row.getCells();
						CellStyle cellStyle;
						boolean renderedSubsequent = false;

						// first column
						cell = rowCells[0];
						cellStyle = createCellStyle(cell, rS, row);
						cellStyle.setPadding(0f,
							0f,
							0f,
							0f);
						renderCell(cell, cellStyle, rC);
						
						// second column
						if(cell.getColSpan() < 2) {
							cell = rowCells[1];
							cellStyle = createCellStyle(cell, rS, row);
							cellStyle.setPadding(0f,
								0f,
								0f,
								0f);
							renderCell(cell, cellStyle, rC);
							
							renderedSubsequent = true;
						}
						
						// Column cells are read from currCol, or one lower when the first cell
						// spans: with currCol 2 and three columns per table, the row reads cells
						// 2, 3, 4, or else 1, 2, 3.
						for(int currC = 0; currC < columnsPerPage; currC++) {
							int spanIndex = currC + currCol;
							if(!renderedSubsequent)
								--spanIndex;

							cell = rowCells[spanIndex];
							cell.setBorderColor(borderColor);
							cellStyle = createCellStyle(cell, rS, row);
							cellStyle.setPadding(0f,
								0f,
								0f,
								0f);
							renderCell(cell, cellStyle, rC);
						}
					}
					
					// finalize table
					finishTable(tableLayout, parent, true);
				} // for page				
				
				// As with flowRendered, this is set however many sub-tables were written.
				rotatedRendered = true;
			}
			
			if(!flowRendered && !rotatedRendered) {
				int[] colWidths2 = table.getColumnWidths();
				// Widths whose count differs from the column count are dropped, which leaves the
				// widths to TableLayout.
				if(colWidths2 != null && colWidths2.length != rdNumColumns) {
					colWidths2 = null;
				}
				
				int firstColWidth = table.getFixedFirstColumnWidth();
				// A fixed first column width overrides those widths, and the other columns share
				// the rest of the page equally, truncated to int: a page of 600 with a first
				// column of 120 and five columns gives 120 each.
				if(firstColWidth > 0) {
					colWidths2 = new int[rdNumColumns];
					colWidths2[0] = firstColWidth;

					PageLayout pageLayout = rC.getDocument().getSettings().getPageLayout();
					double otherColWidth = (pageLayout.getWidth() - firstColWidth) / (rdNumColumns-1);
					
					for(int i = 1; i < rdNumColumns; i++)
						colWidths2[i] = (int) otherColWidth;

				}
				
				// Only this layout gets the table's margins, fixed width, indent and nested flag.
				TableLayout tableLayout = createTableLayout(table, rC, hasNestedTables);
				tableLayout.setColumnWidths(colWidths2);
				
				int noOfRows = rows.length;

				for(int i = 0; i < noOfRows; i++) {

					row = rows[i];
					
					final RowStyle rS = createRowStyle(row, tableLayout);
					
					if(i == 0) {
						// Here the header flag is only ever turned on, on top of the row's own
						// header setting from createRowStyle.
						if(rC.getDocument().getSettings().isRepeatHeaderRows()) {
							if(noOfRows > 1)
								rS.setHeader(true);
						}
					}
					
					final RdTableCell[] rowCells = row.getCells();
					// Every cell of every row is rendered in order, with its default padding.
					for(int j = 0; j < rowCells.length; j++) {
						
						RdTableCell cell = rowCells[j];
						
						CellStyle cS = createCellStyle(cell, rS, row);
						renderCell(cell, cS, rC);

					} 
				}

				finishTable(tableLayout, parent, false);
			}
		}
	}

	private TableLayout createTableLayout(RdTableItem table,
		RenderContext2 rC, boolean hasNestedTables) {
		final TableLayout tableLayout = new TableLayout(rC, hasNestedTables);
		
		// Margins are copied only when present, and the width and indent only when the table has a
		// fixed size.
		final RdMargins margins2 = table.getMargins();
		if(margins2 != null) {
			tableLayout.setTopMargin(margins2.getTop());
			tableLayout.setLeftMargin(margins2.getLeft());
			tableLayout.setRightMargin(margins2.getRight());
			tableLayout.setBottomMargin(margins2.getBottom());
		}
		
		if(table.hasFixedSize()) {
			tableLayout.setWidth(table.getFixedWidth());
			tableLayout.setIndent(table.getIndent());
		}
		return tableLayout;
	}

	private void finishTable(
		final TableLayout tableLayout, XmlElement parent, boolean usePageWidth) {
		// Only the parent's last child is examined; with no children, the layout is simply
		// appended.
		int c = parent.getChildCount();
		if(c > 0) {
			XmlElement pE = parent.getChild(c-1);
			if(usePageWidth) {
				// separate two adjacent tables with a minimal paragraph
				if("w:tbl".equals(pE.getName())) {
					XmlElement pPr=parent
						.addElement("w:p")
						.addElement("w:pPr");
					XmlElement spacingElement = pPr.addElement("w:spacing");
					spacingElement.setAttribute("w:line", DocxFormat.formatLineValue(1));
				}
			} else {
				// drop a preceding paragraph that holds only blank text
				if("w:p".equals(pE.getName())) {
					// Only w:r children are counted, so a paragraph that also has properties is
					// still removed when its one run holds one text element whose single node is
					// blank. More runs, text elements or nodes keep the paragraph.
					if(pE.countElements("w:r") == 1) {
						XmlElement rE = pE.getElement("w:r", 0);

						if(rE.countElements("w:t") == 1) {
							XmlElement tE = rE.getElement("w:t", 0);
							int lc = tE.getNodeCount();
							if (lc == 1) {
								if(tE.getNode(0).getText().trim().equals("")) {
									parent.removeChild(pE);
								}
							}
						}
					}
				}
			}
		}																
						
		// Writing comes after any spacer or removal, so a spacer paragraph lands before the table.
		tableLayout.writeTo(parent);
	}
	
	private void renderCell(RdTableCell tableCell, 
		CellStyle cellStyle, RenderContext2 rC) {
		// Renders every item of the cell into the cell's content element, without filtering out
		// empty items.
		GroupItemHandler2.handleAll(tableCell, cellStyle.getContent(), rC);
	}	
	
	private CellStyle createCellStyle(RdTableCell tableCell,
		RowStyle rowStyle, RdTableRow row) {
		// Adds the cell to the row, so the order of calls fixes the cell's position in the row.
		CellStyle cellStyle = rowStyle.addCell();
		
		cellStyle.setColSpan(tableCell.getColSpan());
		applyCellStyle(tableCell, cellStyle, row);
		
		return cellStyle;
	}
	
	private CellStyle createSpanCellStyle(RdTableCell tableCell, RowStyle rS,
		RdTableRow row, int t, int mT) {
		CellStyle cellStyle = rS.addCell();
		
		// The span is the column range's end minus its start.
		cellStyle.setColSpan(mT - t);
		applyCellStyle(tableCell, cellStyle, row);
		
		return cellStyle;
	}
	
	private void applyCellStyle(RdTableCell tableCell, 
		CellStyle cellStyle, RdTableRow row) {
		Color color = row.getBackground();
		if(tableCell.getBackground() != null)
			color = tableCell.getBackground();
		cellStyle.setBackground(color);
		cellStyle.setTopBorder(tableCell.getTopBorder());
		cellStyle.setBottomBorder(tableCell.getBottomBorder());
		cellStyle.setLeftBorder(tableCell.getLeftBorder());
		cellStyle.setRightBorder(tableCell.getRightBorder());
		
		cellStyle.setTopBorderStyle(tableCell.getTopBorderStyle());
		cellStyle.setLeftBorderStyle(tableCell.getLeftBorderStyle());
		
		cellStyle.setRightBorderStyle(tableCell.getRightBorderStyle());
		cellStyle.setBottomBorderStyle(tableCell.getBottomBorderStyle());

		// cell horizontal alignment
		String align2 = tableCell.getHorizontalAlignment();
		if(align2 != null) {
			String align = null;
			// Matching ignores case, and "left", like any unknown value, leaves the horizontal
			// alignment unset.
			if (align2.equalsIgnoreCase("left")) {
				align = null;
			} else if (align2.equalsIgnoreCase("center")) {
				align = "center";
			} else if (align2.equalsIgnoreCase("right")) {
				align = "right";
			}
			if(align != null)
				cellStyle.setHorizontalAlignment(align);
		}

		// vertical alignment
		align2 = tableCell.getVerticalAlignment();
		if(align2 != null) {
			String align = null;
			if (align2.equalsIgnoreCase("top")) {
				align = null;
			} else if (align2.equalsIgnoreCase("center")) {
				align = "center";
			} else if (align2.equalsIgnoreCase("bottom")) {
				align = "bottom";
			}
			// Unlike horizontal alignment, this setter is always called when a value exists, and
			// it receives null for "top" or for an unknown value.
			cellStyle.setVerticalAlignment(align);
		}
	}
	
	private RowStyle createRowStyle(RdTableRow row, TableLayout tableLayout) {
		RowStyle rowStyle = tableLayout.addRow();
		// The row's own header flag is the starting value, and callers may only raise it to true.
		rowStyle.setHeader(row.isHeader());
		return rowStyle;
	}
	public void renderCellText(
		CellStyle cellStyle, String image, String text, RenderContext2 rC) {
		final boolean shadeFill = true;
		final String align = "center";
		
		// Cells filled this way are always shaded and vertically centered, overriding the
		// alignment applyCellStyle set.
		cellStyle.setShaded(shadeFill);
		cellStyle.setVerticalAlignment(align);
		
		// A column without a positive width falls back to an estimate from the text of 6 per
		// character plus 40, so 10 characters give 100.
		int columnWidth = cellStyle.getColumn().getWidth();
		if(columnWidth <= 0)
			columnWidth = text.length() * 6 + 40;
		
		cellStyle.setWidth(columnWidth);
		
		ParagraphWriter p = new ParagraphWriter();
		// With an image, an 18 by 18 inline picture and a separator come before the text in the
		// same paragraph.
		if(image != null) {
			File imageFile = new File(image);
			ImageElement iE = new ImageElement(rC);
			double width = 18;
			double height = 18;

			iE.setWidth(width);
			iE.setHeight(height);
			iE.setFile(imageFile);
			iE.setInline(true);
			iE.setColumnWidth(columnWidth);
			
			p.add(iE);
			
			p.add(DocxFormat.createSeparator());
		}
		
		p.add(new PlainTextRun(text));
		p.writeTo(cellStyle.getContent());
	}
}
