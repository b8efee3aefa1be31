package app.ui;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Loads the program's icons from the class path by their path, such as
 * "icons/toolbar/Lock.png", and keeps each one once loaded. A path with no image behind it is
 * logged and gives a blank 16x16 icon, so a missing picture never breaks a menu or button.
 */
public class IconLoader {

    private static final IconLoader instance = new IconLoader();
    /**
     * Shared by all callers and guarded by getIcon's lock on the class. Icons are never removed.
     */
    private static final Map cache = new HashMap();

    private IconLoader() {
    }

    public static IconLoader getInstance() {
        return instance;
    }

    public static synchronized ImageIcon getIcon(String path) {
        ImageIcon icon = (ImageIcon) cache.get(path);
        if (icon == null) {
            // A null path is looked up in the cache but never on the class path; it gets the blank
            // icon.
            URL url = path == null ? null : IconLoader.class.getClassLoader().getResource(path);
            if (url != null) {
                icon = new ImageIcon(url);
            } else {
                Logger.warn("icon not found: " + path);
                // The blank icon is cached too, so a missing path is logged only once.
                icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
            }
            cache.put(path, icon);
        }
        return icon;
    }

    public static ImageIcon load(String path) {
        return getIcon(path);
    }

    /**
     * Reads an icon from a stream of image data (PNG, GIF, JPEG or BMP) or of SVG text.
     */
    public ImageIcon load(InputStream in) throws IOException {
        // Read fully into memory so the same bytes can be tried as an image and then as SVG.
        byte[] data = in.readAllBytes();
        // ImageIO returns null when no reader knows the format; that case is taken as SVG text.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null)
            image = ImageRenderer.rasterizeSvg(new String(data, StandardCharsets.UTF_8), null, null, null, 1.0);
        return new ImageIcon(image);
    }

    /**
     * The program's own icon, for the title bars of its windows.
     */
    public static Image getAppIcon() {
        // Cached like any other path; the blank icon if the file is missing.
        return getIcon("icons/app/AppIcon.png").getImage();
    }
}
