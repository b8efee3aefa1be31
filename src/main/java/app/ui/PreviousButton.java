/*
 * Previous-diagram toolbar button whose tooltip looks up the previous diagram each time it is
 * requested and sets the enabled state to match.
 */
package app.ui;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;

class PreviousButton extends JButton {
    final NavigationControls navigator;

    PreviousButton(NavigationControls navigator, Icon icon) {
        super(icon);
        this.navigator = navigator;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // Each tooltip request runs a full backward lookup; with a result the text becomes the
        // translated "Previous", " - " and the diagram's nickname.
        MatrixItem previous = navigator.getPreviousDiagram();
        String tooltip =null;
        Translator translator = Translator.instance();
        if (previous == null) {
            tooltip = translator.translate("Previous");
            setEnabled(false);
        } else {
            tooltip = new StringBuffer(
                translator.translate("Previous")).append(" - ").
                append(previous.getNickname()).toString();
            setEnabled(true);
        }
        return tooltip;
    }
}

//
// Local Variables:
// mode: java
// End:
//
