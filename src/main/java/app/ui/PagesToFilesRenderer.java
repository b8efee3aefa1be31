/*
 * Splits a report's pages into batches and writes each batch as a temporary UTF-8 file holding FO
 * markup. Each batch gets its own document, whose body is built inside a temporary Replace
 * wrapper, and registry handlers draw its items into the flow. A batch ends after 100 items, after
 * a page break item or after a cover-page section, and the outer loop resumes from there.
 */
package app.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PagesToFilesRenderer extends BaseRenderer {

  public PagesToFilesRenderer() {
    super();
  }

  /**
   * Render the pages of a report into FO files, one file per batch of pages.
   * @return the written files, or null if none was written.
   */
  public File[] renderPages(final Bookmark cContext, final PageContext pageContext) {
    List files = new ArrayList();

    RdItem[] items = super.getPages(pageContext);
    int count = items.length;

    for (int pageIndex = 0; pageIndex < count; pageIndex++) {
      FoDocument fo = new FoDocument();
      FoElement wrapper = fo.getRoot().addElement("Replace");
      BodyResult result = FoBuilder.createBody(wrapper, pageContext);
      FoElement root = result.getFlow();

      // Page numbering restarts at 1 only in the first file.
      if (pageIndex == 0 && pageContext.getExportSettings().getReportInfo().isRestartPageNumbering()) {
        result.getPageSequence().setAttribute("initial-page-number", 1);
      }

      int endIndex = count;
      int batchLimit = 100;
      if (pageIndex + batchLimit < count) {
        endIndex = pageIndex + batchLimit;
      }
      for (int i = pageIndex; i < endIndex; i++) {
        RdItem item = items[i];
        if (item instanceof RdPageBreakItem) {
          // The page break item closes the batch and is not rendered itself.
          endIndex = i + 1;
          break;
        }

        RenderHandler handler = RenderHandlerRegistry.getInstance().getHandler(item);
        if (handler != null) {
          // Only the report's very last item trims its trailing blank paragraphs.
          if (i + 1 >= count && handler instanceof GroupItemHandler) {
            ((GroupItemHandler)handler).setTrimBlankEdges(true);
          }

          handler.render(item, root, cContext, pageContext);
        }

        if (item instanceof RdSectionWrapper) {
          RdSectionWrapper wrapper2 = (RdSectionWrapper)item;
          if (wrapper2.getSection().isCoverPage()) {
            endIndex = i + 1;
            break;
          }
        }
      }

      // The loop's increment resumes at endIndex; for example, 250 items with no breaks give
      // batches 0 to 99, 100 to 199 and 200 to 249.
      pageIndex = endIndex - 1;

      // on the last page we should be cautious with page-break-after.
      if (pageIndex + 1 >= count) {
        boolean proceed = false;
        if (root.getChildCount() > 0) {
          FoElement c = root.getChild(root.getChildCount() - 1);
          // check if page break after we can safely delete: an empty block only, not a free-style page.
          if ("fo:block".equals(c.getName()) && c.getAttribute("id") == null && "page".equals(c.getAttribute("break-after"))
            && c.getChildCount() == 0) {
            FoBuilder.removeBlock(c);
            proceed = true;
          }
        }

        if (!proceed) {
          // otherwise cut out the trailing page break
          FoBuilder.removeTrailingPageBreak(root);
        }
      }
      String fontext = fo.toXml(false);

      final String CR_REPLACE_EL = "<Replace>";
      int replaceIndex = fontext.indexOf(CR_REPLACE_EL);
      // Keeps only the text after the Replace start tag, minus the final ten characters, which is
      // the length of the closing Replace tag.
      if (replaceIndex != -1) {
        fontext = fontext.substring(replaceIndex + CR_REPLACE_EL.length(), fontext.length()
          - (CR_REPLACE_EL.length() + 1));
      }

      File f = pageContext.createTempFile();
      try {
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8));
        TextUtil.write(fontext, writer);
        writer.close();

        files.add(f);
      } catch (FileNotFoundException fnfe) {
        Logger.error(fnfe);
      }
    }
    File[] rc = null;

    if (!files.isEmpty()) {
      rc = (File[])files.toArray(new File[files.size()]);
    }
    return rc;
  }
}
