/*
 * Turns an image item into an fo:external-graphic that points at a temporary file. SVG content is
 * loaded as an icon. When a shape is applied or the item has bounds, the SVG is re-rendered with
 * its transform and effects, then written as PNG or SVG according to the report's image format.
 * Bitmap content is rendered against the page size and saved as PNG. The graphic is sized to fit
 * the page and placed in the context block or a new one, and IO failures are logged rather than
 * thrown.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.imageio.ImageIO;
import javax.swing.Icon;

public class ImageHandler extends BaseImageHandler implements RenderHandler
{
  public ImageHandler()
  {

  }

  public void render(final RdItem item, final FoElement context, final Bookmark cContext,
    final PageContext pageContext)
  {
    RdImageItem imageItem = (RdImageItem)item;

    try
    {
      ReportInfo reportInfo = pageContext.getExportSettings().getReportInfo();
      PageLayout pageLayout = reportInfo.getPageLayout();
      Dimension pageSize = new Dimension();
      // The page size is used only when rendering bitmap content; the fitting below reads the
      // layout directly.
      pageSize.setSize(pageLayout.getWidth(), pageLayout.getHeight());

      String path = null;
      int width = 0;
      int height = 0;

      String svg = imageItem.getSvg();
      if (svg != null)
      {
        boolean svgEdited = false;
        ByteArrayInputStream bais = new ByteArrayInputStream(svg.getBytes("UTF-8"));
        Icon icon;
        try
        {
          icon = IconLoader.getInstance().load(bais);
        }
        finally
        {
          bais.close();
        }

        ImageSettings imageSettings = reportInfo.getImageSettings();
        ImageShape shape = null;
        // A shape counts only when shapes are enabled in the image settings; otherwise null is
        // passed to the renderer.
        if (imageSettings.isShapeEnabled())
        {
          shape = imageItem.getShape();
          svgEdited = shape != null;
        }

        width = icon.getIconWidth();
        height = icon.getIconHeight();
        // Dimensions come from the re-rendered picture when there is one, otherwise from the icon.
        if (svgEdited || imageItem.getBounds() != null)
        {
          RenderedPicture picture =
            ImageRenderer.renderPicture(icon, imageSettings, shape, imageItem.getBounds(), imageItem.getTransform(), imageItem
              .getEffects(), pageContext.getRenderOptions());

          byte rawSvgBytes[] = ImageRenderer.toSvgBytes(picture);
          svg = new String(rawSvgBytes, "UTF-8");

          width = picture.getWidth(null);
          height = picture.getHeight(null);
        }

        // Format 1 rasterises the SVG to PNG at scale 1.0; any other value writes the SVG text
        // unchanged.
        if (pageContext.getExportSettings().getReportInfo().getImageFormat() == 1)
        {
          BufferedImage bi = ImageRenderer.rasterizeSvg(svg, null, null, null, 1.0);

          File file = pageContext.createTempFile(".png");
          ImageIO.write(bi, "png", file);
          path = file.getAbsolutePath();
        }
        else
        {
          File file = pageContext.createTempFile(".svg");
          PrintWriter pw = new PrintWriter(file, "UTF-8");
          pw.write(svg);
          pw.close();
          path = file.getAbsolutePath();
        }
      }
      else if (imageItem.getImage() != null)
      {
        BufferedImage bi = ImageRenderer.renderImage(imageItem.getImage(), pageSize);
        File file = pageContext.createTempFile(".png");
        ImageIO.write(bi, "png", file);
        path = file.getAbsolutePath();

        width = bi.getWidth();
        height = bi.getHeight();
      }

      // An item with neither SVG nor bitmap content, or with a zero dimension, produces no output.
      if (width > 0 && height > 0)
      {
        String contentWidth = FoBuilder.formatLength((double)width);
        String contentHeight = "scale-to-fit";

        double paddingH = 0.0;
        double paddingV = 50.0;
        double fillWidth = pageLayout.getWidth() - paddingH;
        double fillHeight = pageLayout.getHeight() - paddingV;
        double scale = 1.0;

        // Example with a 600 by 800 page: an image of 1200 by 1000 gets scale 0.5 and width 600,
        // and its scaled height of 500 fits under 750, so the height stays scale-to-fit. An image
        // of 600 by 900 keeps scale 1, but 900 exceeds 750, so the height is fixed at 750 and the
        // width scales to fit.
        if (width > fillWidth)
        {
          contentWidth = FoBuilder.formatLength(fillWidth);
          scale = fillWidth / width;
        }
        if ((double)height * scale > fillHeight)
        {
          contentWidth = "scale-to-fit";
          contentHeight = FoBuilder.formatLength(fillHeight);
        }

        FoElement blockChild = null;
        // An existing block context is reused directly, so bounds margins are then set on the
        // caller's own block.
        if ("fo:block".equals(context.getName()))
        {
          blockChild = context;
        }
        Rectangle bounds = imageItem.getBounds();
        if (bounds != null)
        {
          if (blockChild == null)
          {
            blockChild = FoBuilder.addBlock(context);
          }
          blockChild.setAttribute("margin-left", FoBuilder.formatLength(bounds.getX()));
          blockChild.setAttribute("margin-top", FoBuilder.formatLength(bounds.getY()));
        }

        if (blockChild == null)
        {
          blockChild = FoBuilder.addBlock(context);
        }

        if (imageItem.isKeepWithPrevious())
        {
          blockChild.setAttribute("keep-with-previous", "always");
        }

        FoElement image = blockChild.addElement("fo:external-graphic");
        image.setAttribute("src", path);
        image.setAttribute("content-width", contentWidth);
        image.setAttribute("content-height", contentHeight);
      }
    }
    catch (IOException ioex)
    {
      Logger.error(ioex);
    }
  }

}
