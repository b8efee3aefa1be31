/*
 * Holds the print options of a document: the page format, the absolute top and bottom margins of
 * the content band, the layout mode (scale or rows by columns), overlap, corner border, header and
 * footer documents, copies and option strings. Most setters compare against the current value and
 * call markModified only on a change, so getModified tells whether anything changed since
 * clearModified. getUsableHeight derives the band height from the margins, and normalizeMargins
 * and setPageFormat keep the margins in line with the imageable area. With no format given, the
 * constructor loads the printer default on a DefaultPageLoader thread that writes back through
 * setPageFormatDirect under this instance's lock.
 */
package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * 表示打印页面的布局
 */
public class PageSetup implements PageConfig
{
  /** 比例，默认100% */
  private float scale = 1.0F;

  /** 列数 */
  private int columns = 1;
  /** 行数 */
  private int rows = 1;

  /** scale，columns，rows哪列设置最终生效，默认为scale */
  private boolean dirty = true;


  /** 是否显示页眉 */
  private boolean headerEnabled = AppContext.getInstance().getPreferences().isHeaderEnabled();
  /** 是否显示页脚 */
  private boolean footerEnabled = AppContext.getInstance().getPreferences().isFooterEnabled();
  /** 页与页之间的重叠百分比 */
  private int overlap = 0;

  /**
   * DocumentPrinter.print takes a value of 1 as ordering sheets down each column first; any other
   * value orders them across each row first.
   */
  private int currentPage = 0;

  /** 页面格式，默认采用打印机的默认配置 */
  private PageFormat pageFormat;
  /** 是否显示边框，默认不显示 */
  private boolean borderVisible = false;
  /** 设置边框的颜色，默认灰色 */
  private Color borderColor = Color.gray;
  /** 设置边框的宽度 */
  private int borderWidth = 25;


  private float lineSpacing = .5f;
  /** 打印模式，默认为0 */
  private int printMode = 0;

  private String title;
  private String footer;

  private StyledDocument headerLeft;
  private StyledDocument headerCenter;
  private StyledDocument headerRight;

  private StyledDocument footerLeft;
  private StyledDocument footerCenter;
  private StyledDocument footerRight;

  /** 选项参数列表 */
  private String[] options = null;
  /**
   * Set through markModified by the setters when a value changes (setFooterText does not call it)
   * and cleared only by clearModified.
   */
  private boolean modified = false;

  private int copies = 1;
  /**
   * Absolute page y where the content band starts; DocumentPrinter.print uses it as the band's
   * top.
   */
  private double topMargin;
  /**
   * Absolute page y where the content band ends; the band height is bottomMargin minus topMargin.
   */
  private double bottomMargin;

  /**
   * 创建默认的页面格式配置，默认采用打印机的默认配置
   */
  public PageSetup()
  {
    // Passing a null format makes the constructor load the printer default; title and footer start
    // empty.
    this(null, "", "");
  }

  /**
   * 根据已存在的页面格式配置创建页面配置对象
   * @param pageFormat	配置对象
   */
  public PageSetup(PageFormat pageFormat)
  {
    this(pageFormat, "", "");
  }

  /**
   * 根据已存在的页面格式配置创建页面配置对象
   * @param pageFormat	配置对象
   * @param title	打印的标题
   * @param footer	打印的页脚
   */
  public PageSetup(PageFormat pageFormat, String title, String footer)
  {
    // With no format given, the printer default is read on a separate thread and given at most 3
    // seconds. If it is still running or died, a plain PageFormat is used instead, which a late
    // loader leaves in place (see setPageFormatDirect).
    if(pageFormat == null)
    {
      //单开一个线程来读取默认设置，最多等待3秒
      try
      {
        Thread t = new Thread(new DefaultPageLoader(this));
        t.start();
        // join returns when the loader finishes or after 3000 ms, whichever comes first.
        t.join(3000);
        // Locking this instance pairs with the lock in setPageFormatDirect, so the null check and
        // fallback cannot interleave with the loader's write; whichever writes first keeps the
        // field.
        synchronized(this)
        {
          if(this.pageFormat == null)
            this.pageFormat = new PageFormat();
        }
        if(t.isAlive())
        {
          t.interrupt();
        }
      }
      catch(Throwable t)
      {
        // Any failure in starting or joining the thread falls back to a plain PageFormat, set
        // without the lock.
        t.printStackTrace();
        this.pageFormat = new PageFormat();
      }
    }
    else
      this.pageFormat = pageFormat;
    this.title = title;
    this.footer = footer;

    // Default margins sit 10 units inside the imageable top and bottom; imageable y 72 and height
    // 648 give topMargin 82 and bottomMargin 710, a usable height of 628.
    this.topMargin = this.pageFormat.getImageableY() + 10;
    this.bottomMargin = this.pageFormat.getImageableHeight() + this.pageFormat.getImageableY() - 10;

    // The six header and footer documents are built here, so their getters return non-null values
    // after construction.
    initDocuments();
  }

  /**
   * 标记页面配置对象已修改
   */
  public void markModified()
  {
    modified = true;
  }

  /**
   * 清除页面配置对象的修改标记
   */
  public void clearModified()
  {
    modified = false;
  }

  /**
   * 判断页面配置对象是否已修改
   * @return	如果是已经修改了的，则返回true;否则返回false.
   */
  public boolean getModified()
  {
    return modified;
  }

  /**
   * 获取打印的缩放比例
   * @return 缩放比例，缩放为100%时，返回的是1
   */
  public float getScale()
  {
    return scale;
  }

  /**
   * 设置打印的缩放比例
   * @param scale	如果缩放为100%,应该传递的是1
   */
  public void setScale(float scale)
  {
    // Returns early only when the value is unchanged and scale mode is already on; otherwise it
    // switches to scale mode, so passing the current value still moves the layout away from rows
    // and columns.
    if(this.scale == scale && dirty)
      return;
    this.scale = scale;
    dirty = true;
    this.markModified();
  }

  /**
   * 获取打印的列数
   * @return	列数
   */
  public int getColumns()
  {
    return columns;
  }

  /**
   * 设置打印的列数
   * @param columns	列数
   */
  public void setColumns(int columns)
  {
    // A changed value, or any call made in scale mode, switches to grid mode, so DocumentPrinter
    // then uses rows and columns instead of the scale; setRows follows the same rule.
    if(this.columns == columns && !dirty)
      return;
    this.columns = columns;
    dirty = false;
    this.markModified();
  }

  /**
   * 获取打印的行数
   * @return	行数
   */
  public int getRows()
  {
    return rows;
  }

  /**
   * 设置打印的行数
   * @param rows	行数
   */
  public void setRows(int rows)
  {
    if(this.rows == rows && !dirty)
      return;
    this.rows = rows;
    dirty = false;
    this.markModified();
  }

  /**
   * 设置打印的网格
   * @param rows	行数
   * @param columns	列数
   */
  public void setGridSize(int rows, int columns)
  {
    // Both counts are set together with a single modification mark and one switch to grid mode.
    if(this.columns == columns && this.rows == rows && !dirty)
      return;
    this.columns = columns;
    this.rows = rows;
    dirty = false;
    this.markModified();
  }

  protected void setDirty(boolean dirty)
  {
    // Changes only the layout mode and leaves scale, rows and columns as they are.
    if(this.dirty == dirty)
      return;
    this.dirty = dirty;
    this.markModified();
  }

  public int getOverlap()
  {
    return this.overlap;
  }

  public void setOverlap(int overlap)
  {
    if(this.overlap == overlap)
      return;
    this.overlap = overlap;
    this.markModified();
  }

  /**
   * 判断是否按缩放比例计算布局（为false时按行列数计算）
   * @return	按缩放比例计算时返回true;否则返回false
   */
  public boolean getDirty()
  {
    return this.dirty;
  }

  /**
   * 获取页面设置中的该值，打印时为1表示页面按列顺序排列
   */
  public int getCurrentPage()
  {
    return this.currentPage;
  }

  /**
   * 设置该值，打印时为1表示页面按列顺序排列
   */
  public void setCurrentPage(int currentPage)
  {
    if(this.currentPage == currentPage)
      return;
    this.currentPage = currentPage;
    this.markModified();
  }

  /**
   * 获取页面格式
   * @return	页面格式对象
   */
  public PageFormat getPageFormat()
  {
    return pageFormat;
  }

  /**
   * 设置纸张尺寸
   * @param dim	纸张尺寸
   */
  public void setPaperSize(Dimension dim)
  {
    // PageFormat.getPaper returns a copy, so the resized paper has to be set back for the change
    // to take effect.
    Paper pr = pageFormat.getPaper();
    if(pr.getWidth() != dim.getWidth() || pr.getHeight() != dim.getHeight())
    {
      pr.setSize(dim.getWidth(), dim.getHeight());
      pageFormat.setPaper(pr);
      this.markModified();
    }
  }

  /**
   * 设置打印方向
   * @param orient	打印方向
   */
  public void setOrientation(int orient)
  {
    if(this.pageFormat.getOrientation() != orient)
    {
      this.pageFormat.setOrientation(orient);
      this.markModified();
    }
  }

  /**
   * 设置页面格式对象，该函数会保留原有的页边距
   * @param pageFormat	页面格式对象
   */
  public void setPageFormat(PageFormat pageFormat)
  {

    // ub is the usable height the new format would give with the current absolute margins, worked
    // as in getUsableHeight; if it or the imageable width is not positive, the passed format gets
    // a default Paper, changing the caller's object in place.
    int ub = (int)(pageFormat.getImageableHeight() -
      (this.topMargin - pageFormat.getImageableY()) -
      (pageFormat.getImageableHeight() + pageFormat.getImageableY()
        - this.bottomMargin));
    if(pageFormat.getImageableWidth() <= 0. || ub <= 0)
    {
      Logger.logError("Invalid page size, reset to Letter");
      pageFormat.setPaper(new Paper());
    }

    // The margin offsets are read from the old format before it is replaced and then reapplied to
    // the new one; old imageable y 72 with topMargin 82 and a new imageable y of 36 give topMargin
    // 46.
    double topDiff = this.topMargin - this.pageFormat.getImageableY();
    double bottomDiff = this.pageFormat.getImageableHeight() + this.pageFormat.getImageableY() - this.bottomMargin;

    this.pageFormat = pageFormat;

    this.topMargin = this.pageFormat.getImageableY() + topDiff;
    this.bottomMargin = this.pageFormat.getImageableHeight() + this.pageFormat.getImageableY() - bottomDiff;
    this.markModified();
  }

  /**
   * 直接替换页面格式对象，不调整页眉页脚的边距
   * @param pageFormat	页面格式对象
   */
  public void setPageFormatAndRefresh(PageFormat pageFormat)
  {
    // The margins keep their absolute values rather than their offsets from the imageable area.
    this.pageFormat = pageFormat;
    this.markModified();
  }

  /**
   * 同时修改页面格式和边距
   */
  public void setPageFormatAndMargins(PageFormat pageFormat, double topMargin, double bottomMargin)
  {
    // The three values are stored as given, with no check of the margins against the format.
    this.pageFormat = pageFormat;
    this.topMargin = topMargin;
    this.bottomMargin = bottomMargin;
    this.markModified();
  }

  /**
   * 判断页面边距是否合法，如果边距不合法，则进行修复
   */
  public void normalizeMargins()
  {
    // A portrait format is invalid when its imageable area starts less than 10 units from the left
    // or top, ends less than 10 from the right or bottom edge, or is under 20 wide or high. An
    // invalid one is reset to one-inch margins; a valid one only has the margins pushed at least
    // 10 inside the imageable area. An orientation that is neither PORTRAIT nor LANDSCAPE leaves
    // everything unchanged.
    boolean ok = true;
    // Ensure margins aren't goofy.
    Paper p = pageFormat.getPaper();

    if(pageFormat.getOrientation() == PageFormat.PORTRAIT)
    {
      double ix = pageFormat.getImageableX();
      double iy = pageFormat.getImageableY();
      double iw = pageFormat.getImageableWidth();
      double ih = pageFormat.getImageableHeight();
      //判断边距的合法性
      //1. 边距的左，上大于系统设定的最小边距
      //2. 可打印区域的宽高应该大于系统设定的最小边距
      if(ix < 10.)ok = false;
      if(iy < 10.)ok = false;
      double w = pageFormat.getWidth();
      double h = pageFormat.getHeight();
      if(iw > w - (ix + 10.))ok = false;
      if(ih > h - (iy + 10.))ok = false;
      if(iw < 20.)ok = false;
      if(ih < 20.)ok = false;

      if(!ok)
      {
        // On a 612 by 792 page this gives an imageable area 468 by 648 starting at 72, 72.
        double nx = 72.; // 1 inch
        double ny = 72.; // 1 inch
        double nw = w - (nx + 72.); // 1 inch on right
        double nh = h - (ny + 72.); // 1 inch on bottom.
        //这里的top，bottom是留给页头页脚显示用的
        double topDiff = this.topMargin - ny;
        // The offsets are taken against the new one-inch area, not the old imageable area: topDiff
        // is how far topMargin lies below y 72, bottomDiff how far bottomMargin lies above 72 +
        // nh.
        double bottomDiff = ny + nh - this.bottomMargin;

        // When the page is too small for one-inch margins, the old imageable area stays and only
        // an error is logged.
        if(nw > 0. && nh > 0.)
        {
          p.setImageableArea(nx, ny, nw, nh);
          pageFormat.setPaper(p);
        }
        else
          Logger.logError("Invalid page format");
        // Offsets over 10 are kept and smaller ones become 10; topMargin 100 gives topDiff 28 and
        // a new topMargin of 100, while topMargin 75 gives 82.
        if(topDiff > 10)
          this.topMargin = pageFormat.getImageableY() + topDiff;
        else
          this.topMargin = pageFormat.getImageableY() + 10;

        if(bottomDiff > 10)
          this.bottomMargin = pageFormat.getImageableHeight() + pageFormat.getImageableY() - bottomDiff;
        else
          this.bottomMargin = pageFormat.getImageableHeight() + pageFormat.getImageableY() - 10;
        //经过上面的矫正，顶部与底部可能会交叉，需要重新定义顶部与底部的位置
        if(this.topMargin > this.bottomMargin - 20)
        {
          this.topMargin = pageFormat.getImageableY() + 10;
          this.bottomMargin = pageFormat.getImageableHeight() + pageFormat.getImageableY() - 10;
        }
      }
      else
      {
        double topDiff = this.topMargin - pageFormat.getImageableY();
        double bottomDiff = pageFormat.getImageableHeight() + pageFormat.getImageableY() - this.bottomMargin;
        // Here margins are only moved inward: an offset under 10 from either imageable edge is
        // raised to 10.
        if(topDiff < 10)
          this.topMargin = pageFormat.getImageableY() + 10;
        if(bottomDiff < 10)
          this.bottomMargin = pageFormat.getImageableHeight() + pageFormat.getImageableY() - 10;
      }
    }

    else if(pageFormat.getOrientation() == PageFormat.LANDSCAPE)
    {
      //先切换为纵向读取尺寸，再还原为横向
      pageFormat.setOrientation(PageFormat.PORTRAIT);
      // In portrait orientation these getters report the paper's own coordinates, so the same
      // checks as the portrait branch apply to the paper itself.
      double ix = pageFormat.getImageableX();
      double iy = pageFormat.getImageableY();
      double iw = pageFormat.getImageableWidth();
      double ih = pageFormat.getImageableHeight();

      //判断边距的合法性
      //1. 边距的左，上大于系统设定的最小边距
      //2. 可打印区域的宽高应该大于系统设定的最小边距
      if(ix < 10.)ok = false;
      if(iy < 10.)ok = false;
      double w = pageFormat.getWidth();
      double h = pageFormat.getHeight();
      if(iw > w - (ix + 10.))ok = false;
      if(ih > h - (iy + 10.))ok = false;
      if(iw < 20.)ok = false;
      if(ih < 20.)ok = false;
      pageFormat.setOrientation(PageFormat.LANDSCAPE);

      if(!ok)
      {
        double nx = 72.; // 1 inch
        double ny = 72.; // 1 inch
        double nw = w - (nx + 72.); // 1 inch on right
        double nh = h - (ny + 72.); // 1 inch on bottom.
        double topDiff = this.topMargin - ny;
        double bottomDiff = ny + nh - this.bottomMargin;

        if(nw > 0. && nh > 0.)
        {
          p.setImageableArea(nx, ny, nw, nh);
          // The new imageable area is in paper coordinates, so it is applied while the format is
          // portrait and the orientation is restored afterwards.
          pageFormat.setOrientation(PageFormat.PORTRAIT);
          pageFormat.setPaper(p);
          pageFormat.setOrientation(PageFormat.LANDSCAPE);
        }
        else
          Logger.logError("Invalid page format");
        // The format is landscape again here, so the margins are placed against the rotated
        // imageable area while topDiff and bottomDiff still come from the portrait one-inch
        // values.
        if(topDiff > 10)
          this.topMargin = pageFormat.getImageableY() + topDiff;
        else
          this.topMargin = pageFormat.getImageableY() + 10;

        if(bottomDiff > 10)
          this.bottomMargin = pageFormat.getImageableY() +
            pageFormat.getImageableHeight() - bottomDiff;
        else
          this.bottomMargin = pageFormat.getImageableY() +
            pageFormat.getImageableHeight() - 10;
        //经过上面的矫正，顶部与底部可能会交叉，需要重新定义顶部与底部的位置
        if(this.topMargin > this.bottomMargin - 20)
        {
          this.topMargin = pageFormat.getImageableY() + 10;
          this.bottomMargin = pageFormat.getImageableHeight() + pageFormat.getImageableY() - 10;
        }
      }
      else
      {
        double topDiff = this.topMargin - pageFormat.getImageableY();
        double bottomDiff = pageFormat.getImageableHeight() + pageFormat.getImageableY() - this.bottomMargin;
        if(topDiff < 10)
          this.topMargin = pageFormat.getImageableY() + 10;
        if(bottomDiff < 10)
          this.bottomMargin = pageFormat.getImageableY() + pageFormat.getImageableHeight() - 10;
      }

    }
  }

  public double getTopMargin()
  {
    return topMargin;
  }

  /**
   * No check keeps topMargin above bottomMargin or inside the imageable area; normalizeMargins
   * applies those limits.
   */
  public void setTopMargin(double topMargin)
  {
    if(this.topMargin == topMargin)
      return;
    this.topMargin = topMargin;
    markModified();
  }

  public double getBottomMargin()
  {
    return bottomMargin;
  }

  public void setBottomMargin(double bottomMargin)
  {
    if(this.bottomMargin == bottomMargin)
      return;
    this.bottomMargin = bottomMargin;
    markModified();
  }

  /**
   * The imageable terms cancel, leaving bottomMargin minus topMargin truncated to an int; 710 and
   * 82 give 628.
   */
  public int getUsableHeight()
  {
    return (int)(pageFormat.getImageableHeight() -
      (topMargin - pageFormat.getImageableY()) -
      (pageFormat.getImageableHeight() + pageFormat.getImageableY()
        - bottomMargin));
  }

  /**
   * 判断页面额外的边框是否要显示
   * @return	如果显示，返回true;否则返回false
   */
  public boolean getBorderVisible()
  {
    return borderVisible;
  }

  /**
   * 设置页面额外的边框是否要显示
   * @param borderVisible	需要显示，则传递true;否则，传递false
   */
  public void setBorderVisible(boolean borderVisible)
  {
    if(this.borderVisible == borderVisible)
      return;
    this.borderVisible = borderVisible;
    markModified();
  }

  /**
   * 获取页眉的左边部分文本格式对象
   * @return	文本格式对象
   */
  public StyledDocument getHeaderLeft()
  {
    return headerLeft;
  }

  /**
   * 获取页眉的中间部分文本格式对象
   * @return	文本格式对象
   */
  public StyledDocument getHeaderCenter()
  {
    return headerCenter;
  }

  /**
   * 获取页眉的右边部分文本格式对象
   * @return	文本格式对象
   */
  public StyledDocument getHeaderRight()
  {
    return headerRight;
  }

  /**
   * 设置页眉的文本格式对象
   * @param left	左边部分文本格式对象
   * @param center	中间部分文本格式对象
   * @param right	右边部分文本格式对象
   */
  public void setHeaders(StyledDocument left, StyledDocument center, StyledDocument right)
  {
    this.headerLeft = left;
    this.headerCenter = center;
    this.headerRight = right;
    markModified();
  }

  /**
   * 获取页脚的左边部分文本格式对象
   * @return	文本格式对象
   */
  public StyledDocument getFooterLeft()
  {
    return footerLeft;
  }

  /**
   * 获取页脚的中间部分文本格式对象
   * @return	文本格式对象
   */
  public StyledDocument getFooterCenter()
  {
    return footerCenter;
  }

  /**
   * 获取页脚的右边部分文本格式对象
   * @return	文本格式对象
   */
  public StyledDocument getFooterRight()
  {
    return footerRight;
  }

  /**
   * 设置页脚的文本格式对象
   * @param left	左边部分文本格式对象
   * @param center	中间部分文本格式对象
   * @param right	右边部分文本格式对象
   */
  public void setFooters(StyledDocument left, StyledDocument center, StyledDocument right)
  {
    this.footerLeft = left;
    this.footerCenter = center;
    this.footerRight = right;
    markModified();
  }

  /**
   * 设置额外边框的显示颜色
   * @param color	边框的颜色对象
   */
  public void setBorderColor(Color color)
  {
    if(this.borderColor.equals(color))
      return;
    this.borderColor = color;
    markModified();
  }

  /**
   * 获取额外边框的颜色
   * @return	边框的颜色对象
   */
  public Color getBorderColor()
  {
    return this.borderColor;
  }

  /**
   * 设置额外边框的宽度，默认是25个像素
   * @param width	边框的宽度（像素）
   */
  public void setBorderWidth(int width)
  {
    if(this.borderWidth == width)
      return;
    this.borderWidth = width;
    markModified();
  }
  /**
   * 获取额外边框的宽度，默认是25个像素
   * @return 边框的宽度（像素）
   */
  public int getBorderWidth()
  {
    return this.borderWidth;
  }

  /**
   * 可用此函数方便的创建页面格式对象
   * @return 页面格式对象
   */
  public static PageSetup create()
  {
    return new PageSetup();
  }

  /**
   * 获取格式化后的当前日期字符串
   * @param date	日期信息
   * @return	字符串格式的日期
   */
  public String formatDate(Date date)
  {
    // A new formatter is built from the preference pattern on each call, so a changed preference
    // applies from the next call on.
    return new SimpleDateFormat(AppContext.getInstance().getPreferences().getDateFormat()).format(date);
  }

  /**
   * 获取格式化后的当前时间字符串
   * @param date	日期信息
   * @return	字符串格式的时间
   */
  public String formatTime(Date date)
  {
    return new SimpleDateFormat(AppContext.getInstance().getPreferences().getTimeFormat()).format(date);
  }

  /**
   * 获取打印标题
   * @return	字符串格式的标题
   */
  public String getTitle()
  {
    return title;
  }

  /**
   * 设置打印标题
   * @param s	字符串格式的标题
   */
  public void setTitle(String s)
  {
    // Updates and marks modified whenever the stored title is null or differs from s, so a null
    // title is replaced even by null.
    if(title == null || (title != null && !title.equals(s)))
    {
      title = s;
      markModified();
    }
  }

  /**
   * 获取打印页脚
   * @return	字符串格式的页脚
   */
  public String getFooterText()
  {
    return footer;
  }

  /**
   * 设置打印页脚
   * @param s	字符串格式的页脚
   */
  public void setFooterText(String s)
  {
    // Same test as setTitle, but markModified is not called, so this change does not show in
    // getModified.
    if(footer == null || (footer != null && !footer.equals(s)))
    {
      footer = s;
    }
  }

  /**
   * 设置选项参数列表
   * @param options	参数列表
   */
  public void setOptions(String[] options)
  {
    // The array is stored as passed and marked modified even when it is the same array.
    this.options = options;
    markModified();
  }

  /**
   * 获取选项参数列表
   */
  public String[] getOptions()
  {
    return this.options;
  }

  /**
   * 确认是否包含其中某个参数
   * @param option 参数名称
   * @return 如果包含，返回true;否则，返回false
   */
  public boolean containsOption(String option)
  {
    // With no options nothing matches; otherwise each entry is compared with equals until one
    // matches.
    if(this.options != null)
    {
      for(int i = 0; i < options.length; i++)
      {
        if(options[i].equals(option))
          return true;
      }
      return false;
    }
    else
      return false;
  }

  /**
   * 初始化页眉和页脚的样式
   */
  private void initDocuments()
  {
    // Each document gets its own StyleContext because getStyle returns the one default style of a
    // context; with a shared context the last alignment set would apply to all six.
    StyleContext cs = new StyleContext(); //创建样式
    //创建页眉的左边部分文本格式对象
    Style style = cs.getStyle(StyleContext.DEFAULT_STYLE); //获取默认样式
    StyleConstants.setBackground(style, Color.white); //修改STYLE的背景色
    StyleConstants.setAlignment(style, StyleConstants.ALIGN_LEFT);
    headerLeft = new DefaultStyledDocument(cs); //使用样式创建文档

    cs = new StyleContext(); //创建样式
    //创建页眉的中间部分文本格式对象
    style = cs.getStyle(StyleContext.DEFAULT_STYLE); //获取默认样式
    StyleConstants.setBackground(style, Color.white); //修改STYLE的背景色
    StyleConstants.setAlignment(style, StyleConstants.ALIGN_CENTER);
    headerCenter = new DefaultStyledDocument(cs); //使用样式创建文档

    cs = new StyleContext(); //创建样式
    //创建页眉的右边部分文本格式对象
    style = cs.getStyle(StyleContext.DEFAULT_STYLE); //获取默认样式
    StyleConstants.setBackground(style, Color.white); //修改STYLE的背景色
    StyleConstants.setAlignment(style, StyleConstants.ALIGN_RIGHT);
    headerRight = new DefaultStyledDocument(cs); //使用样式创建文档

    cs = new StyleContext(); //创建样式
    //创建页脚的左边部分文本格式对象
    style = cs.getStyle(StyleContext.DEFAULT_STYLE); //获取默认样式
    StyleConstants.setBackground(style, Color.white); //修改STYLE的背景色
    StyleConstants.setAlignment(style, StyleConstants.ALIGN_LEFT);
    footerLeft = new DefaultStyledDocument(cs); //使用样式创建文档

    cs = new StyleContext(); //创建样式
    //创建页脚的中间部分文本格式对象
    style = cs.getStyle(StyleContext.DEFAULT_STYLE); //获取默认样式
    StyleConstants.setBackground(style, Color.white); //修改STYLE的背景色
    StyleConstants.setAlignment(style, StyleConstants.ALIGN_CENTER);
    footerCenter = new DefaultStyledDocument(cs); //使用样式创建文档

    cs = new StyleContext(); //创建样式
    //创建页脚的右边部分文本格式对象
    style = cs.getStyle(StyleContext.DEFAULT_STYLE); //获取默认样式
    StyleConstants.setBackground(style, Color.white); //修改STYLE的背景色
    StyleConstants.setAlignment(style, StyleConstants.ALIGN_RIGHT);
    footerRight = new DefaultStyledDocument(cs); //使用样式创建文档
  }

  public float getLineSpacing()
  {
    return lineSpacing;
  }

  public void setLineSpacing(float lineSpacing)
  {
    if(this.lineSpacing == lineSpacing)
      return;
    this.lineSpacing = lineSpacing;
    markModified();
  }

  public int getPrintMode()
  {
    return printMode;
  }

  public void setPrintMode(int printMode)
  {
    if(this.printMode == printMode)
      return;
    // Values other than 1 are stored as 0; the early return compares the raw argument, so setting
    // 2 while the mode is 0 still marks the setup modified.
    if(printMode == 1)
    {
      this.printMode = 1;
      markModified();
    }
    else
    {
      this.printMode = 0;
      markModified();
    }
  }

  public boolean getHeaderEnabled()
  {
    return headerEnabled;
  }

  public void setHeaderEnabled(boolean enabled)
  {
    if(this.headerEnabled == enabled)
      return;
    this.headerEnabled = enabled;
    markModified();
  }

  public boolean getFooterEnabled()
  {
    return footerEnabled;
  }

  public void setFooterEnabled(boolean enabled)
  {
    if(this.footerEnabled == enabled)
      return;
    this.footerEnabled = enabled;
    markModified();
  }

  public void setCopies(int copies)
  {
    if(this.copies == copies)
      return;
    this.copies = copies;
    markModified();
  }

  public int getCopies()
  {
    return this.copies;
  }

  /**
   * 供默认页面加载器直接设置页面格式
   */
  static PageFormat setPageFormatDirect(PageSetup setup, PageFormat pageFormat)
  {
    // Writes the field directly: it is not marked modified and the margins are not recalculated.
    // Called from the loader thread; once the constructor has chosen a fallback format, a late
    // loader leaves it in place.
    synchronized(setup)
    {
      // Returns the format the setup holds after the call, whether the one passed in or an earlier
      // fallback.
      if(setup.pageFormat == null)
        setup.pageFormat = pageFormat;
      return setup.pageFormat;
    }
  }
}
