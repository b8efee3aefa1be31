/*
 * Builds a print layout that splits one PrintRenderer view across a grid of sheets, using the
 * options in a PageSetup, and paints one sheet for each page index, with a header, a footer and
 * optional corner marks. The constructor normalizes the setup's margins and then calls
 * refreshLayout. When getDirty() is true it uses layoutForScale, otherwise layoutForGrid. Both set
 * rows, columns, the scale and the actual print size, and pass page size, print size, copies and
 * scale on to the view. print reads those cached fields to find the requested sheet's row and
 * column and shifts the graphics so that slice of the view falls in the content band. print takes
 * the rest of its values straight from the live setup, so a changed grid or scale reaches print
 * only after refreshLayout runs again.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.text.StyledDocument;

/**
 * 可打印文档对象，可在打印服务中使用
 */
public class DocumentPrinter extends PrintableDocument implements PageConfig
{
  /** 打印内容的组件 */
  private PrintRenderer view;
  private static final String noPrintableAreaMessage = "No specify printable area";
  private int pageCount;

  /**
   * Runs the inherited preparation first, then lets the view prepare its own layout.
   */
  public void prepareLayout()
  {
    super.prepareLayout();
    view.prepareLayout();
  }

  /** 比例，默认100% */
  private float scale = 1.0f;
  /** 列数 */
  private int columns = 1;
  /** 行数 */
  private int rows = 1;

  /** 画布，装载有打印的内容 */
  private Container container;

  /**
   * Width and height of the content as it lands on paper, scaled and including the overlap share;
   * print uses them only to center a layout of one sheet.
   */
  private double actualPrintWidth;
  private double actualPrintHeight;


  /**
   * 按构件和页面设置来初始化打印文档对象
   * @param view	构件
   * @param pageSetup	页面设置和打印相关的参数
   * @param container	画布，装载构件
   */
  public DocumentPrinter(PrintRenderer view,
    PageSetup pageSetup, Container container)
  {
    // The header and footer panes are created here and refilled for each sheet in print; the date
    // is taken once, so every sheet of this document shows the same date and time.
    this.view = view;
    this.pageSetup = pageSetup;
    this.container = container;
    this.header = new DocumentPane();
    this.footer = new DocumentPane();
    this.date = new Date();

    // Margins are normalized first because both layout methods read getUsableHeight, which is
    // derived from the top and bottom margins.
    this.pageSetup.normalizeMargins();
    refreshLayout();
  }

  /**
   * 调整打印的页面排版
   */
  public void refreshLayout()
  {
    // getDirty is true when the scale was set last and false when rows or columns were set last,
    // so only one of the two layouts is applied.
    if(pageSetup.getDirty())
    {
      //按缩放比例计算
      this.layoutForScale(pageSetup.getScale());
    }
    else
    {
      //按行列数计算
      this.layoutForGrid(pageSetup.getRows(), pageSetup.getColumns());
    }
  }

  /**
   * 根据缩放比例确定打印布局
   * @param scale 比例
   */
  protected void layoutForScale(float scale)
  {
    // Derives the sheet grid from a fixed scale: the slice per sheet is the imageable width less 2
    // by the usable height less 1, and the content size, scaled and grown by the overlap
    // percentage, is divided by that slice and rounded up.
    if(pageSetup == null)return;

    PageFormat pf = pageSetup.getPageFormat();

    view.setPrintSize(pf.getImageableWidth() - 2, pageSetup.getUsableHeight());
    view.setCopies(pageSetup.getCopies());

    //先计算横向的页数
    //横向页面宽度减去2个像素，并把它当作一页
    double imageableWidth = pf.getImageableWidth() - 2;
    //竖向页面宽度由于要留给header，footer，需要把高度减去页眉，页脚的高度
    //这里也应该减去一个单位的像素作为边界
    double imageableHeight = pageSetup.getUsableHeight() - 1;
    view.setPageSize(imageableWidth, imageableHeight);

    //实际打印尺寸包括缩放后的内容尺寸和页重叠部分
    actualPrintWidth = view.getPrintWidth() * scale + view.getPrintWidth() *
      (pageSetup.getOverlap() / 100f) * scale;
    actualPrintHeight = view.getPrintHeight() * scale + view.getPrintHeight() *
      (pageSetup.getOverlap() / 100f) * scale;

    // Example: print width 1000, scale 1 and overlap 10 give an actual width of 1100; against a
    // slice 500 wide the division gives 2 and the remainder of 100 adds a third column.
    columns = (int)(actualPrintWidth / imageableWidth);
    rows = (int)(actualPrintHeight / imageableHeight);
    //不能整除时需要多加一页
    if(actualPrintWidth % imageableWidth != 0)
      columns++;
    if(actualPrintHeight % imageableHeight != 0)
      rows++;

    // Negative counts are only logged with a stack trace; the computed values stay in place and
    // are used.
    if(columns < 0 || rows < 0)
    {
      Logger.log("_numOfCol or _numOfRow < 0, _actualPrintWidth = " + actualPrintWidth +
        ", _actualPrintHeight = " + actualPrintHeight +
        ", imageableWidth = " + imageableWidth +
        ", imageableHeight = " + imageableHeight);
      Logger.dumpStack();
    }

    this.scale = scale;
    view.setPrintScale(this.scale);
  }

  /**
   * 根据行列数确定当前的打印布局
   * @param rows	行数
   * @param columns	列数
   */
  protected void layoutForGrid(int rows, int columns)
  {
    // Derives the scale from a fixed grid of sheets; the slice width here is the imageable width
    // less 4, two less than layoutForScale uses, and the view is told to print into the whole grid
    // area.
    if(pageSetup == null)return;

    double imageableWidth = pageSetup.getPageFormat().getImageableWidth() - 2 - 2;
    double imageableHeight = pageSetup.getUsableHeight() - 1;

    double width = columns * (imageableWidth);
    double height = rows * (imageableHeight);

    view.setPrintSize(width, height);
    view.setPageSize(imageableWidth, imageableHeight);
    view.setCopies(pageSetup.getCopies());

    // If the view reports no size, the method stops before dividing by it, so rows, columns, scale
    // and the actual size keep their values from the previous layout.
    if(0 == view.getPrintHeight() || 0 == view.getPrintWidth())
      return;

    // The added overlap share is the print size times the overlap fraction, minus one fraction per
    // inner seam, truncated to an int; width 1000, overlap 10 and 2 columns give 1000 + (int)(100
    // - 0.1) = 1099.
    actualPrintWidth = view.getPrintWidth() + (int)(view.getPrintWidth() * (pageSetup.getOverlap() / 100f) -
      (columns - 1) * (pageSetup.getOverlap() / 100f));
    actualPrintHeight = view.getPrintHeight() + (int)(view.getPrintHeight() * (pageSetup.getOverlap() / 100f) -
      (rows - 1) * (pageSetup.getOverlap() / 100f));
    // The smaller of the two ratios is taken so the content fits the grid both across and down; a
    // grid width of 992 against 1099 gives about 0.903 across.
    scale = Math.min((float)(width / actualPrintWidth),
      (float)(height / actualPrintHeight));

    //根据传递进来的页数来进行计算
    this.rows = rows;
    this.columns = columns;

    if(this.columns < 0 || this.rows < 0)
    {
      Logger.log("_numOfCol or _numOfRow < 0, _actualPrintWidth = " + actualPrintWidth +
        ", _actualPrintHeight = " + actualPrintHeight +
        ", imageableWidth = " + imageableWidth +
        ", imageableHeight = " + imageableHeight);
      Logger.dumpStack();
    }
    // The actual sizes are multiplied by the scale only after the view has it, so they match the
    // scaled content that print centers on a single sheet.
    view.setPrintScale(scale);

    //重新计算实际显示的长度
    actualPrintWidth *= scale;
    actualPrintHeight *= scale;
  }

  /**
   * 获取打印布局中纸张的行数
   * @return	纸张的行数
   */
  public int getRows()
  {
    return rows;
  }

  /**
    * 获取打印布局中纸张的列数
    * @return	纸张的列数
   */
  public int getColumns()
  {
    return columns;
  }

  /**
   * 返回页面设置中的对应值
   */
  public int getCurrentPage()
  {
    return pageSetup.getCurrentPage();
  }

  /**
   * 设置页眉内容
   * @param left	左边部分
   * @param center	中间部分
   * @param right	右边部分
   */
  public void setHeaders(StyledDocument left, StyledDocument center, StyledDocument right)
  {
    this.header.setDocuments(left, center, right);
  }

  /**
   * 设置页脚内容
   * @param left	左边部分
   * @param center	中间部分
   * @param right	右边部分
   */
  public void setFooters(StyledDocument left, StyledDocument center, StyledDocument right)
  {
    this.footer.setDocuments(left, center, right);
  }

  /**
   * 打印指定的页
   */
  public int print(Graphics g, PageFormat pf, int pi)
    throws PrinterException
  {
    // Prints sheet pi: header and footer span the full imageable area, then come the optional
    // corner marks, then the part of the view for this sheet's row and column, clipped to the
    // content band.
    Graphics2D gr = (Graphics2D)g;

    //保存原来的裁剪区域，打印结束后恢复
    Rectangle r = gr.getClipBounds();
    int x = r.x;
    int y = r.y;
    int w = r.width;
    int h = r.height;

    try
    {
      PageFormat pageFormat = pageSetup.getPageFormat();

      // px, py, iw and ih span the whole imageable area used by header and footer; xPage, yPage,
      // wPage and hPage describe the content band, inset one unit on the left, starting at the top
      // margin and the same slice size as in layoutForScale.
      double px = pageFormat.getImageableX();
      double py = pageFormat.getImageableY();
      double iw = pageFormat.getImageableWidth();
      double ih = pageFormat.getImageableHeight();

      double xPage = pageFormat.getImageableX() + 1;
      double yPage = pageSetup.getTopMargin();
      double wPage = pageFormat.getImageableWidth() - 2;
      double hPage = pageSetup.getUsableHeight() - 1;

      //绘制页眉内容
      String dt = pageSetup.formatDate(date);
      String tm = pageSetup.formatTime(date);
      // Page numbers given to the header start at 1, and the total is the number of sheets in the
      // grid.
      this.header.setContent(dt, tm, pi + 1,
        getColumns() * getRows(), pageSetup.getTitle(), pageSetup.getFooterText(),
        view.getName(), view.getSubtitle(), view.getDescription());
      // The header keeps its own height and is painted at the imageable origin; translating there
      // and back lets the pane paint from 0,0 without leaving the offset on the graphics.
      header.setBounds((int)px, (int)py, (int)iw, header.getHeight());
      header.doLayout();
      gr.translate(px, py);
      header.paint(g);
      gr.translate(-1 * px, -1 * py);

      //绘制页脚内容
      int numOfPage = getRows() * getColumns();
      footer.setContent(dt, tm, pi + 1,
        numOfPage, pageSetup.getTitle(), pageSetup.getFooterText(),
        view.getName(), view.getSubtitle(), view.getDescription());

      int footHeight = footer.getHeight();
      // The footer's bottom edge meets the bottom of the imageable area; py 36, ih 720 and a
      // footer 20 high give footY 736.
      int footY = (int)(py + ih - footHeight);
      footer.setBounds((int)px, footY, (int)iw, footHeight);
      footer.doLayout();
      gr.translate(px, footY);
      footer.paint(g);
      gr.translate(-1 * px, -1 * footY);

      // Each corner gets an L of two lines borderWidth long; the top marks sit one unit above the
      // content band and the bottom marks two units below yPage + hPage.
      if(pageSetup.getBorderVisible())
      {
        //绘制页眉，左上部
        ((Graphics2D)g).setColor(pageSetup.getBorderColor());
        ((Graphics2D)g).drawLine((int)px, (int)yPage - 1,
          (int)(px + pageSetup.getBorderWidth()), (int)yPage - 1);
        ((Graphics2D)g).drawLine((int)px, (int)yPage - 1,
          (int)(px), (int)(yPage - 1 + pageSetup.getBorderWidth()));

        //绘制页眉，右上部
        ((Graphics2D)g).drawLine((int)(px + iw - pageSetup.getBorderWidth()), (int)yPage - 1,
          (int)(px + iw), (int)yPage - 1);
        ((Graphics2D)g).drawLine((int)(px + iw), (int)yPage - 1,
          (int)(px + iw), (int)(yPage - 1 + pageSetup.getBorderWidth()));

        //绘制页脚，左下部
        ((Graphics2D)g).drawLine((int)(px), (int)(yPage + 2 + hPage -
          pageSetup.getBorderWidth()),
          (int)(px), (int)(yPage + 2 + hPage));
        ((Graphics2D)g).drawLine((int)(px), (int)(yPage + 2 + hPage),
          (int)(px + pageSetup.getBorderWidth()), (int)(yPage + 2 + hPage));

        //绘制页脚，右下部
        ((Graphics2D)g).drawLine((int)(px + iw), (int)(yPage + 2 + hPage -
          pageSetup.getBorderWidth()),
          (int)(px + iw), (int)(yPage + 2 + hPage));
        ((Graphics2D)g).drawLine((int)(px + iw - pageSetup.getBorderWidth()),
          (int)(yPage + 2 + hPage), (int)(px + iw), (int)(yPage + 2 + hPage));
      }

      //计算需要打印的页码所在的行和列
      //值为1时按从上至下，从左到右排列，否则按从左到右，从上至下排列
      int col, row;
      // With 2 rows and 3 columns, pi 3 maps to row 1, column 1 in column order, and to row 1,
      // column 0 in row order.
      if(pageSetup.getCurrentPage() == 1)
      {
        row = pi % rows;
        col = pi / rows;
      }
      else
      {
        col = pi % columns;
        row = pi / columns;
      }

      //需要打印的页的x偏移，扣除与前面页的重叠部分
      double offsetX = 0;
      if(col != 0)
      {
        // Each later sheet starts one slice further on, less the overlap share, so it repeats the
        // end of its neighbour; wPage 500, overlap 10 and column 2 give 1000 - 100 = 900.
        offsetX = col * wPage - wPage * (pageSetup.getOverlap() / 100f) * col;
      }

      double offsetY = 0;
      if(row != 0)
      {
        offsetY = row * hPage - hPage * (pageSetup.getOverlap() / 100f) * row;
      }

      double xe = 0, ye = 0;
      //实际打印出的宽高
      double actualWidth = wPage;
      double actualHeight = hPage;

      //计算渲染区域
      Rectangle ct = SwingUtilities.computeIntersection(
        (int)xPage, (int)yPage, (int)wPage, (int)hPage, r);
      // The clip is the content band intersected with the clip found on entry, so the view cannot
      // paint over the header or footer or outside the original area.
      gr.setClip(ct.x, ct.y, ct.width, ct.height);

      // A layout of one sheet is centered in the band using the scaled actual size, instead of
      // sitting at the band's top left.
      if(numOfPage == 1)
      {
        //只有一页时居中打印
        xPage = xPage + wPage / 2 - actualPrintWidth / 2;
        yPage = yPage + hPage / 2 - actualPrintHeight / 2;
      }

      // Moving to the band origin and then back by the offset puts the view point offsetX, offsetY
      // at the band's top left corner.
      gr.translate(xPage, yPage);
      gr.translate(-1 * offsetX, -1 * offsetY);

      view.setHeaderEnabled(pageSetup.getHeaderEnabled());

      try
      {
        // Exceptions and errors from the view are logged and swallowed, so the translations and
        // clip below are still undone.
        view.print(gr, container);
      }
      catch(Exception e)
      {
        Logger.logThrowable(e);
      }
      catch(Error e)
      {
        Logger.logThrowable(e);
      }

      // Translations are undone in the reverse order of how they were applied, and then the clip
      // from entry is restored.
      gr.translate(offsetX, offsetY);
      gr.translate(-1 * xPage, -1 * yPage);
      gr.setClip(x, y, w, h);
      g.setColor(Color.white);
      g.drawRect(3, 3, 1, 1);
    }
    catch(Exception te)
    {
      // A failure anywhere above is logged, and a page status is still returned below.
      Logger.logThrowable(te);
    }

    // The status depends only on pi against rows times columns, not on whether drawing succeeded.
    if(pi < columns * rows)
    {
      return PAGE_EXISTS;
    }
    else
    {
      return NO_SUCH_PAGE;
    }
  }

  public String toString()
  {
    return view.getName();
  }

  /**
   * 将组件连接至当前的可打印组件
   * @param who 被连接的组件
   */
  public void attachComponent(Component who)
  {
    // Does nothing when there is no view; dispose and setScale use the same guard.
    if(view != null)
    {
      view.attachComponent(who);
    }
  }

  /**
   * 销毁可打印模型
   */
  public void dispose()
  {
    if(view != null)
    {
      view.dispose();
    }
  }

  /**
   * 设置可打印模型的缩放比例
   * @param scale 缩放比例
   */
  public void setScale(float scale)
  {
    if(view != null)
    {
      view.setScale(scale);
    }
  }

  /**
   * 获取打印文档所装载的可打印组件
   * @return 可打印内容组件的封装类
   */
  public ContentNode getPrintComponent()
  {
    // Only a ContentRenderer view exposes a content node; any other view, or none, gives null.
    if(view instanceof ContentRenderer)
      return ( (ContentRenderer) view).getContentNode();
    return null;
  }
}
