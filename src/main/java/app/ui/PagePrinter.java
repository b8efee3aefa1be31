/*
 * Printable adapter that passes every print call on to a PrintableDocument with the page index
 * fixed at construction, ignoring the index the printing system passes in.
 */
package app.ui;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * 用于打印每一页的打印者
 */
public class PagePrinter implements Printable
{
  private int pageIndex;
  private PrintableDocument printable;
  public PagePrinter(PrintableDocument printable, int pageIndex)
  {
    this.printable = printable;
    this.pageIndex = pageIndex;
  }

  public int print(Graphics g, PageFormat pf, int i) throws PrinterException
  {
    return printable.print(g, pf, pageIndex);
  }
}
