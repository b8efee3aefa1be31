/*
 * Renders each diagram of a source's selection to PNG files on an export target, then records the
 * file names, bounds, scale and image map on that diagram's publish result. exportDiagrams runs
 * the loop. It derives a unique file stem through uniqueFileStem and getDiagramName, and renders
 * through exportImage and renderImage: the main image always, and, when a diagram has more than
 * one preview, a background image and one downscaled image per preview. An ImageMapWriter then
 * turns the images emitted during a final project-manager export into image map areas. Vector
 * images are written by writeVectorImage, which ImageMapWriter also calls.
 */
package app.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Exports diagrams as images for publishing.
 */
public class DiagramExporter {

	/*
	 * Exports all the specified diagrams (or as many as is possible) as images.
	 * @param source the source of the diagrams to export
	 * @param target the target the image files are written to
	 * @param settings the settings used to name the exported files
	 * @param progress a progress monitor that tracks the export
	 */
	public static void exportDiagrams(final DiagramSource source, final ExportTarget target, final ExportSettings settings,
			final ProgressMonitor progress) {
		final DiagramOwner[] diagrams = source.getSelection().getEntries();
		Messages messages = Messages.getInstance();
		int total = diagrams.length;
		String count = String.valueOf(total);
		int num = 1;
		// Holds every stem used so far in this run, lower-cased, so uniqueFileStem can give each
		// diagram a distinct stem; it is never cleared inside the loop.
		Collection uniqueNames = new ArrayList();
		for (DiagramOwner entry : diagrams) {
			ContentNode diagram = entry.diagram;
			String name = diagram.getName();
			// A null or empty name falls back to a localized placeholder; this name only feeds the
			// progress message, while file stems come from uniqueFileStem.
			if (name == null || name.length() == 0) {
				name = messages.getString("Unnamed Diagram"); //$NON-NLS-1$
			}
			// num starts at 1 and is incremented after use, so three diagrams give the messages 1
			// of 3, 2 of 3 and 3 of 3.
			String str = String.valueOf(num++);
			progress.setMessage(Messages.getInstance().format(
					"Publishing diagram image ({1} of {2}) \"{0}\".", new String[] { name, str, count })); //$NON-NLS-1$

			// Get the project manager to query the diagram.
			ProjectManager2 m = entry.owner.getProjectManager();
			PublishResult result = source.getPublisher().getResult(diagram, true);
			String fileBase = uniqueFileStem(diagram, uniqueNames, settings);

			String fileName = fileBase + ".png"; //$NON-NLS-1$
			String bgFileName = fileBase + "_bg.png"; //$NON-NLS-1$

			// One preview image per diagram preview, if there are several:
			Map info = new HashMap();
			DiagramPreview[] previews = diagram.getPreviewModel().getPreviews();
			int count1 = previews == null ? 0 : previews.length;
			PreviewInfo[] content;
			// Only two or more previews produce per-preview files. With none or one, content stays
			// null, so no background image, preview images or image map are written. Three
			// previews with the stem Orders give Orders_0preview.png, Orders_1preview.png and
			// Orders_2preview.png.
			if (count1 > 1) {
				content = new PreviewInfo[count1];
				for (int c = 0; c < count1; c++) {
					content[c] = new PreviewInfo(fileBase + "_" + c + "preview.png", previews[c]);
					info.put(previews[c], content[c]);
				}
			} else {
				content = null;
			}

			// The main and background renders share b and s, and b also reaches the ImageMapWriter
			// as the offset for area positions; both end up in the publish result, and s starts at
			// a scale of 1.
			final Rectangle b = new Rectangle();
			final Point2D.Float s = new Point2D.Float(
					1.0f, 1.0f);
			ImageMapArea[] imgMapArray = null;
			try {
				// If the zoom has to be fixed then remember the
				// current zoom now.
				boolean fixZoom = Preferences.getInstance().getPublishOptions().isFixZoom();
				int oldZoom = diagram.getZoom();
				if (fixZoom) {
					diagram.setZoom(1);
				}
				try {

					// Export the image.
					// Also export the background image if there are previews.
					exportImage(diagram, m, 6, "png", fileName, b, s, target, null, true, false); //$NON-NLS-1$

					if (content != null) {
						exportImage(diagram, m, 6, "png", bgFileName, b, s, target, null, true,
								true);

						// Each preview gets a fresh Rectangle and Point, so its render does not
						// touch the diagram's b and s. The file is then read back and overwritten
						// with a downscaled copy under the same name.
						for (int i = 0; i < content.length; i++) {
							// Export preview image to a temporary location:
							exportImage(diagram, m, 6, "png", content[i].getFileName(),
									new Rectangle(), new Point(), target, content[i].getPreview(), true, false);

							// read back
							InputStream in = target.openInput(content[i].getFileName());

							try {
								Image pic = ImageIO.read(in);

								// Scale down proportional to max size
								Dimension size = new Dimension(pic.getWidth(null), pic.getHeight(null));
								int maxW = content[i].getMaxWidth();
								int maxH = content[i].getMaxHeight();
								double scale1 = size.width > maxW ? (double) maxW / size.width : 1;
								double scale2 = size.height > maxH ? (double) maxH / size.height : 1;
								// The smaller factor wins so that both limits hold: an 800 by 300
								// image with maxima of 400 and 400 gives factors 0.5 and 1, so it
								// is drawn at 400 by 150. Images already within the limits keep
								// their size.
								double scale = Math.min(scale1, scale2);
								if (scale < 1) {
									size.setSize(size.width * scale, size.height * scale);
								}

								// Paint on new smaller image!
								BufferedImage scaled = new BufferedImage(size.width, size.height,
										BufferedImage.TYPE_4BYTE_ABGR);
								Graphics graphics = scaled.createGraphics();
								graphics.drawImage(pic, 0, 0, size.width, size.height, null);
								graphics.dispose();

								// Save the final image on the target location
								OutputStream out = target.openOutput(content[i].getFileName());
								try {
									ImageIO.write(scaled, "png", out);
								} finally {
									out.close();
								}
							} finally {
								in.close();
							}
						}

						// Prepare options bean:
						ExportOptions options = new ExportOptions();
						options.setConfig(AppConfig.getInstance().getConfig());
						options.includeBackground = true;
						options.diagram = diagram;
						// This final export renders at scale 1 and applies the target's maximum
						// size only when neither maximum is -1.
						Dimension size = diagram.getManager().getDiagramSize(diagram, 1, null, true);
						options.width = size.width;
						options.height = size.height;
						options.setImageSize(new Dimension(size.width, size.height));
						options.setExportMode(true);
						if (target.getMaxWidth() != -1 && target.getMaxHeight() != -1) {
							options.size = new Dimension(target.getMaxWidth(), target.getMaxHeight());
						}
						options.originY = target.getOriginY();
						options.originX = target.getOriginX();
						options.format = 3;
						options.parent = (Container) target.getParentComponent();
						RenderConfig renderConfig = new RenderConfig();
						renderConfig.setQuality(5);
						renderConfig.setResolution(200);
						options.renderConfig = renderConfig;

						Collection imgMap = new ArrayList();
						// The writer is handed to the export as its image listener. Each image it
						// receives adds one ImageMapArea to imgMap and is written as a numbered
						// PNG.
						ImageListener listener = new ImageMapWriter(fileBase, imgMap, info, b, target);
						options.imageMapWriter = listener;

						// Call project manager
						m.export(options);

						// Collect the image map areas:
						imgMapArray = new ImageMapArea[imgMap.size()];
						imgMap.toArray(imgMapArray);
					}

					// finishExport runs after the renders whether or not previews exist, but it is
					// skipped when an earlier step throws.
					m.finishExport(diagram);
				} finally {
					// Restore zoom
					if (fixZoom) {
						diagram.setZoom(oldZoom);
					}
				}
			} catch (Exception e) {
				// A failure in any step is logged and the loop moves on. The result below is still
				// filled, with imgMapArray left null and some files possibly absent.
				Logger.logException(e);
			}

			result.setImages(fileName, bgFileName, content, imgMapArray, diagram);
			result.setBounds(b);
			result.setScale(s.getX());
		}
	}

	private static void exportImage(ContentNode diagram, ProjectManager2 m, int type, String mimeType, String fileName,
			Rectangle b, Point2D s, ImageTarget target, DiagramPreview preview, boolean backgroundImage, boolean bgOnly) {
		renderImage(diagram, m, type, mimeType, fileName, b, s, target, preview, target.getMaxWidth(),
				target.getMaxHeight(), backgroundImage, bgOnly);
	}

	/**
	 * Builds fresh options for each render. The shared Rectangle b becomes the clip. A fixed size,
	 * disabled auto-size and origin s apply only when both maxima differ from -1. A null image is
	 * logged as unsupported and nothing is written.
	 */
	private static void renderImage(ContentNode diagram, ProjectManager2 m, int type, String mimeType, String fileName,
			Rectangle b, Point2D s, ImageTarget target, DiagramPreview preview, int maxWidth, int maxHeight,
			boolean backgroundImage, boolean bgOnly) {
		ExportOptions options = new ExportOptions();
		options.setConfig(AppConfig.getInstance().getConfig());
		options.diagram = diagram;
		options.originY = target.getOriginY();
		options.originX = target.getOriginX();
		options.scaled = false;
		options.format = type;
		options.parent = (Container) target.getParentComponent();
		options.clip = b;
		options.includeBackground = backgroundImage;
		Dimension size = m.getDiagramSize(diagram, 1, null, true);
		options.width = size.width;
		options.height = size.height;
		options.setExportMode(true);
		options.setOffscreen(true);
		if (maxWidth != -1 && maxHeight != -1) {
			options.size = new Dimension(maxWidth, maxHeight);
			options.autoSize = false;
			options.origin = s;
		}
		if (preview != null) {
			options.preview = preview;
		}
		options.backgroundOnly = bgOnly;

		Image temp = m.createImage(options);
		if (temp != null) {
			try {
				// VectorImage results are written by writeVectorImage, SVG images by SvgWriter,
				// and anything else by ImageIO with mimeType as the format name; write errors are
				// logged and the stream is closed in every case.
				if (!(temp instanceof VectorImage)) {
					OutputStream out = target.openOutput(fileName);
					if (out != null) {
						try {
							if (temp instanceof SvgImage) {
								new SvgWriter((SvgImage) temp).write(out);
							} else {
								ImageIO.write((RenderedImage) temp, mimeType, out);
							}
						} catch (IOException ex) {
							Logger.logException(ex);
						} finally {
							out.close();
						}
					}
				} else {
					writeVectorImage(temp, target, fileName);
				}
			} catch (IOException exc) {
				Logger.logException(exc);
			}
		} else {
			Logger.logError("[ModelExporter] Diagram not supported export as image: " + //$NON-NLS-1$
					diagram.getModelType() + ", " + diagram.getName()); //$NON-NLS-1$
		}
	}

	/**
	 * Casts image to VectorImage, so callers pass only vector images. Returns the outcome of
	 * writeTo, or false when the target yields no stream; a failure while closing is logged rather
	 * than thrown.
	 */
	static boolean writeVectorImage(Image image, ImageTarget target, String path) {
		// Vector graphics
		OutputStream out = target.openOutput(path);
		if (out != null) {
			try {
				boolean success = ((VectorImage) image).writeTo(out, true, true);
				return success;
			} finally {
				try {
					out.close();
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
		}
		return false;
	}

	/**
	 * Only communication diagrams lose a leading cd: prefix, matched in any case, so CD: Orders
	 * becomes Orders after trimming. Other types keep the resolver's name, which may be null.
	 */
	private static String getDiagramName(ContentNode diagram, NameResolver resolver) {
		String name = resolver.getContext().getNameProvider().getName(diagram);
		if (name != null && diagram.getModelType().equals("CommunicationDiagram") //$NON-NLS-1$
				&& name.toLowerCase().startsWith("cd:")) { //$NON-NLS-1$
			name = name.substring("cd:".length()).trim(); //$NON-NLS-1$
		}
		return name;
	}

	/**
	 * Spaces become underscores, non-word characters are dropped and runs of underscores collapse,
	 * so My Class  Diagram! becomes My_Class_Diagram. A null name becomes Unnamed_Diagram.
	 */
	private static String uniqueFileStem(ContentNode diagram, Collection uniqueNames, NameResolver resolver) {
		String baseName = getDiagramName(diagram, resolver);
		if (baseName != null) {
			baseName = baseName.replaceAll(" ", "_").replaceAll("\\W", "").replaceAll("_+", "_");
		} else {
			baseName = "Unnamed_Diagram";
		}
		int successor = 2;
		String name = baseName;
		// Collisions are checked ignoring case and resolved by appending 2, 3 and so on: a second
		// Orders becomes Orders2, and a later orders becomes orders3.
		while (uniqueNames.contains(name.toLowerCase())) {
			name = baseName + successor++;
		}
		uniqueNames.add(name.toLowerCase());
		return name;
	}
}
