/*
 * Shows a rendered image of one diagram inside a scroll pane, either fitted to the pane or at the
 * diagram's own size, with gray placeholder text when there is no diagram. show re-renders only
 * when the diagram or size mode changes, while render always draws; the resize listener calls
 * render so the image follows the pane size. The diagram and naturalSize fields record what was
 * last rendered and are read back by that listener.
 */
package app.ui;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class PreviewImagePane {
    final JScrollPane scrollPane;
    private final JLabel imageLabel = new JLabel();
    ContentNode diagram;
    boolean naturalSize;

    public PreviewImagePane() {
        scrollPane = new JScrollPane(imageLabel);
        imageLabel.setOpaque(true);
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        imageLabel.setForeground(Color.BLACK);
        showPlaceholder();
        scrollPane.addComponentListener(new PreviewResizeListener(this));
    }

    private void showPlaceholder() {
        imageLabel.setBackground(Color.GRAY);
        imageLabel.setText(Translator.instance().
                           translate("No Preview"));
    }

    public void show(ContentNode diagram, boolean naturalSize) {
        // Compares by reference, so the same diagram object in the same mode is not redrawn even
        // if its content changed.
        if (this.diagram != diagram || this.naturalSize !=naturalSize) {
            render(diagram, naturalSize);
        }
    }

    final void render(ContentNode diagram, boolean naturalSize) {
        this.diagram = diagram;
        this.naturalSize = naturalSize;
        ImageIcon icon;
        if (diagram != null) {
            DiagramRenderer renderer = diagram.getRenderer();
            ExportOptions options = new ExportOptions();
            options.component = imageLabel;
            options.diagram = diagram;
            options.fillBackground = true;
            options.antialias = true;
            options.imageType = 3;
            if (!naturalSize) {
                int width = scrollPane.getWidth();
                int height = scrollPane.getHeight();
                Dimension size = renderer.getSize(diagram);
                // Only when the pane exceeds the diagram in both directions is it scaled up by the
                // smaller ratio: an 800x600 pane and a 200x100 diagram give min(4, 6) = 4, so
                // 800x400 with fitToView set; otherwise the pane size is used as is.
                if (width > size.width && height > size.height) {
                    options.fitToView = true;
                    double scale = Math.min(width / (double)size.width,
                                            height / (double)size.height);
                    width = (int)(size.width * scale);
                    height = (int)(size.height * scale);
                }
                options.width = width;
                options.height = height;
                // Scrollbars are turned off because the image is sized to the pane.
                scrollPane.setHorizontalScrollBarPolicy(
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                scrollPane.setVerticalScrollBarPolicy(
                    JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            }
            else {
                Dimension size = renderer.getSize(diagram);
                options.width = size.width;
                options.height = size.height;
                scrollPane.setHorizontalScrollBarPolicy(
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                scrollPane.setVerticalScrollBarPolicy(
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            }

            icon = new ImageIcon(diagram.getRenderer().render(options));

            // The label takes the diagram's background and drops the placeholder text so only the
            // image shows.
            imageLabel.setBackground(diagram.getBackground());
            imageLabel.setText(null);
        } else {
            icon = null;
            showPlaceholder();
        }
        imageLabel.setIcon(icon);
    }
}

//
// Local Variables:
// mode: java
// End:
//
