package app.ui;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The manager of an open project, as a diagram editor reaches it: the project, and the news that
 * one of its diagrams or elements changed; it draws and exports the project's diagrams (through
 * the diagram renderer stand-in).
 */
public class ProjectManager2 {
    private final ProjectContext project;

    private final Map exportSizes = new HashMap();

    public ProjectManager2(ProjectContext project) {
        this.project = project;
    }

    public ProjectContext getProject() {
        return project;
    }

    public ProjectContext getOwner() {
        return project;
    }

    /**
     * Marks the project changed since it was saved.
     */
    public void notifyChanged(Object changed) {
        project.notifyProjectChanged();
    }

    public ContentNode[] getDiagrams() {
        return project.getDiagrams();
    }

    /**
     * The project's diagrams grouped by type, in the order the types first occur.
     */
    public Iterator getDiagramGroups() {
        Map groups = new LinkedHashMap();
        ContentNode[] diagrams = getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            List group = (List) groups.get(diagrams[i].getModelType());
            if (group == null) {
                group = new ArrayList();
                groups.put(diagrams[i].getModelType(), group);
            }
            group.add(diagrams[i]);
        }
        List result = new ArrayList();
        for (Iterator i = groups.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            List group = (List) entry.getValue();
            result.add(new DiagramGroup((String) entry.getKey(), (ContentNode[]) group.toArray(new ContentNode[group.size()])));
        }
        return result.iterator();
    }

    /**
     * The shape of the id in one of the project's diagrams, or null.
     */
    public Document2 findDocument(String id) {
        ContentNode[] diagrams = getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            Document2 shape = diagrams[i].findShape(id);
            if (shape != null) {
                return shape;
            }
        }
        return null;
    }

    /**
     * The size the diagram (or the preview's region of it) takes at the scale; measured once an
     * export until finishExport.
     */
    public Dimension getDiagramSize(ContentNode diagram, int scale, DiagramPreview preview, boolean export) {
        if (preview != null) {
            Rectangle bounds = preview.getBounds();
            return new Dimension(bounds.width * scale, bounds.height * scale);
        }
        Dimension size = (Dimension) exportSizes.get(diagram);
        if (size == null) {
            size = diagram.getRenderer().getSize(diagram);
            if (export) {
                exportSizes.put(diagram, size);
            }
        }
        return new Dimension(size.width * scale, size.height * scale);
    }

    /**
     * The diagram (or its preview's region) drawn by the renderer stand-in; the options' clip is
     * set to the region drawn, and with a size limit the image is scaled to fit it, the scale
     * going to the options' origin.
     */
    public Image createImage(ExportOptions options) {
        ContentNode diagram = options.diagram;
        Rectangle region = options.preview != null ? options.preview.getBounds()
                : new Rectangle(new Point(), getDiagramSize(diagram, 1, null, options.isExportMode()));
        double scale = 1;
        if (!options.autoSize && options.size != null) {
            scale = Math.min(1, Math.min(options.size.width / (double) region.width, options.size.height / (double) region.height));
            if (options.origin != null) {
                options.origin.setLocation(scale, scale);
            }
        }
        if (options.clip != null) {
            options.clip.setBounds(region);
        }
        int width = Math.max(1, (int) Math.ceil(region.width * scale));
        int height = Math.max(1, (int) Math.ceil(region.height * scale));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            if (options.includeBackground) {
                g.setColor(diagram.getBackground());
                g.fillRect(0, 0, width, height);
            }
            if (!options.backgroundOnly) {
                g.scale(scale, scale);
                g.translate(-region.x, -region.y);
                diagram.getRenderer().paint(g, diagram, null);
            }
        } finally {
            g.dispose();
        }
        return image;
    }

    /**
     * An image map export: each preview of the diagram drawn and handed to the options' image
     * listener, at the preview's place, linked by the preview's name.
     */
    public void export(ExportOptions options) {
        DiagramPreview[] previews = options.diagram.getPreviewModel().getPreviews();
        for (int i = 0; i < previews.length; i++) {
            ExportOptions previewOptions = new ExportOptions();
            previewOptions.diagram = options.diagram;
            previewOptions.includeBackground = options.includeBackground;
            previewOptions.preview = previews[i];
            previewOptions.setExportMode(true);
            Image image = createImage(previewOptions);
            if (options.imageMapWriter != null) {
                options.imageMapWriter.handleImage(new ImageEvent(image, previews[i].getBounds().getLocation(), previews[i],
                        previews[i].getName()));
            }
        }
    }

    /**
     * Ends the diagram's export: its size is measured afresh next time.
     */
    public void finishExport(ContentNode diagram) {
        exportSizes.remove(diagram);
    }

    /**
     * The project's diagram of the name, or null.
     */
    public ContentNode findDiagram(String name) {
        ContentNode[] diagrams = getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            if (name.equals(diagrams[i].getName())) {
                return diagrams[i];
            }
        }
        return null;
    }
}
