/*
 * Asks the printing system for its default page format and hands it to the owning PageSetup
 * through setPageFormatDirect.
 */
package app.ui;

import java.awt.print.PrinterJob;

/**
 * 默认的页面加载器
 */
class DefaultPageLoader implements Runnable
{
  private final PageSetup owner;
  DefaultPageLoader(PageSetup owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    PrinterJob pj = PrinterJob.getPrinterJob();
    PageSetup.setPageFormatDirect(owner, pj.defaultPage());
  }
}
