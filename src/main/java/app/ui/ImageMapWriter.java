package app.ui;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Receives each image emitted during a preview export, records it as an image map area and writes
 * it as a numbered PNG next to the diagram files.
 */
final class ImageMapWriter implements ImageListener {
    final String baseName;
    final Collection files;
    final Map previewsByImage;
    final Rectangle bounds;
    final ExportTarget output;
    private int imageCounter;

    ImageMapWriter(String string, Collection collection, Map map, Rectangle r, ExportTarget target) {
        this.baseName = string;
        this.files = collection;
        this.previewsByImage = map;
        this.bounds = r;
        this.output = target;
        this.imageCounter = 0;
    }

    @Override
    public void handleImage(ImageEvent evt) {
        // The counter makes names unique within one export: base_0.png, base_1.png, ...
        String name = this.baseName + "_" + this.imageCounter++ + ".png";
        this.files.add(new ImageMapArea(name,
                (PreviewInfo)this.previewsByImage.get(evt.preview),
                evt.location.x - this.bounds.x, evt.location.y - this.bounds.y,
                evt.image.getWidth(null), evt.image.getHeight(null),
                evt.link));
        // The null check comes after the image size is read above, so it protects only the writing
        // step.
        Image temp = evt.image;
        if (temp != null) {
            try {
                if (!(temp instanceof VectorImage)) {
                    OutputStream out = this.output.openOutput(name);
                    if (out != null) {
                        try {
                            if (temp instanceof SvgImage) {
                                new SvgWriter((SvgImage)temp).write(out);
                            } else {
                                ImageIO.write((RenderedImage)temp, "png", out);
                            }
                        } catch (IOException ex) {
                            Logger.logException(ex);
                        } finally {
                            out.close();
                        }
                    }
                } else {
                    DiagramExporter.writeVectorImage(temp, this.output, name);
                }
            } catch (IOException exc) {
                Logger.logException(exc);
            }
        }
    }
}
