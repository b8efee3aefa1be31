package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Loads the program's icons for published pages, each embedded in the page as an image.
 */
public class PageResources {

	/**
	 * The icon at the class-path path as an img tag; null when there is none.
	 */
	public ImageReference loadIcon(String path, RenderContext context) {
		// Looked up through the class loader, so the path is relative to the class-path root.
		InputStream in = PageResources.class.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		try {
			try {
				// The whole file is read into memory and inlined, so the page needs no separate
				// image file.
				return new ImageReference("<img style=\"border:none\" src=\"data:image/png;base64,"
						+ Base64.getEncoder().encodeToString(in.readAllBytes()) + "\"/>");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Logger.logException(e);
			return null;
		}
	}
}
