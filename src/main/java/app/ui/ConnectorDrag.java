package app.ui;

import java.awt.Component;

/**
 * A section on a page where text boxes are placed by pointing.
 */
public interface ConnectorDrag {

	DocumentElement getTarget();

	Component getContainer();

	ConnectionHandle findConnection(SectionPoint point);
}
