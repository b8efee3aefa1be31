/*
 * Writes an image item as a PNG file and places it in a new paragraph, sized to fit the page. The
 * image is rendered within four times the page size and saved to a temp file from the context. It
 * then gets a width and height from its bounds or its pixel size, and is shrunk to fit. An
 * IOException is logged, and nothing is written.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageHandler2 extends BaseImageHandler implements ItemHandler {

	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		RdImageItem image = (RdImageItem) rdItem;
		
		PageLayout pageLayout = rC.getDocument().getSettings().getPageLayout();
		
		Dimension fittingDim = new Dimension();
		fittingDim.setSize(pageLayout.getWidth() * 4, pageLayout.getHeight() * 4);
		try {
			BufferedImage img = renderImage(image, fittingDim);
			super.prepareImage(img, image, rC);
			
			if(img != null) {
				File tempFile = rC.createTempFile(".png");
				ImageIO.write(img, "png", tempFile);
				
				double w = -1;
				double h = -1;
				
				// Bounds are used only when both sides are positive. Otherwise the pixel size is
				// used, reduced by the scale only when the scale lies strictly between 0 and 1.
				if(image.getBounds() != null && image.getBounds().width > 0 && image.getBounds().height > 0) {
					w = image.getBounds().getWidth();
					h = image.getBounds().getHeight();
				}
				if(w < 0) {
					w = img.getWidth();
					h = img.getHeight();
					
					if(image.getScale() > 0 && image.getScale() < 1) {
						w = w * image.getScale();
						h = h * image.getScale();
					}
				}
				
				double maxW = pageLayout.getWidth();
				
				double maxH = pageLayout.getHeight() - 50;
				
				// The width cap runs first, and the height cap then applies to the already scaled
				// values: on a page 600 by 800, an image of 1200 by 900 becomes 600 by 450, which
				// is under 750 and stays.
				double scaleFactor = 1.0d;
				if(w > maxW) {
					scaleFactor = maxW / w;
					w = maxW;
					h = scaleFactor * h;
				}
				if(h > maxH) {
					scaleFactor = maxH / h;
					w = scaleFactor * w;
					h = maxH;
				}
				
				ImageElement iE = new ImageElement(rC);
				Rectangle rect = image.getBounds();
				// The position is taken from the bounds even when their size was unusable.
				if(rect != null) {
					iE.setX(rect.getX());
					iE.setY(rect.getY());
				}
				iE.setWidth(w);
				iE.setHeight(h);
				iE.setFile(tempFile);
				ParagraphWriter p = new ParagraphWriter();
				
				p.add(iE);
				p.writeTo(parent);
			}
		} catch(IOException e) {
			Logger.logException(e);
		}
	}

}
