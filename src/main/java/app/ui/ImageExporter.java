package app.ui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Writes icons the pages show into the published project's images folder.
 */
public class ImageExporter {
	private final File folder;

	public ImageExporter(File folder) {
		this.folder = folder;
	}

	/**
	 * Writes the icon as NAME.png (once) and gives the address the pages use; a failure is logged
	 * and the address still given.
	 */
	public ImageRef exportIcon(ImageIcon icon, String name, ReportEnv context) {
		String fileName = name + ".png";
		File file = new File(folder, fileName);
		// An existing file is kept, so a changed icon under the same name is not rewritten.
		if (!file.isFile()) {
			BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics g = image.createGraphics();
			icon.paintIcon(null, g, 0, 0);
			g.dispose();
			try {
				// The result of mkdirs is not checked; a folder that cannot be made shows up as
				// the write's failure.
				folder.mkdirs();
				ImageIO.write(image, "png", file);
			} catch (IOException e) {
				Logger.logException(e);
			}
		}
		// The address is given even after a failed write, one level up from the page.
		return new ImageRef("../" + context.getString("env_icon_dir_relative_path") + "/" + fileName);
	}
}
