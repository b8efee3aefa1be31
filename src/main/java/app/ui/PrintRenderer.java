package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;

/**
 * What a document printer prints: content of a size, drawn at a print scale, with the name,
 * subtitle and description its header and footer show.
 */
public interface PrintRenderer {
    void prepareLayout();

    void setPrintSize(double width, double height);

    void setPageSize(double width, double height);

    void setCopies(int copies);

    /** The content's width at actual size. */
    double getPrintWidth();

    /** The content's height at actual size. */
    double getPrintHeight();

    void setPrintScale(float scale);

    void setScale(float scale);

    void setHeaderEnabled(boolean enabled);

    String getName();

    String getSubtitle();

    String getDescription();

    /** Draws the content at the print scale, from its top left corner. */
    void print(Graphics2D g, Container container);

    void attachComponent(Component component);

    void dispose();
}
