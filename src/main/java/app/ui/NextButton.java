/*
 * Next-diagram toolbar button whose tooltip looks up the next diagram each time it is requested
 * and sets the enabled state to match.
 */
package app.ui;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;

class NextButton extends JButton {
    final NavigationControls navigator;

    NextButton(NavigationControls navigator, Icon icon) {
        super(icon);
        this.navigator = navigator;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // Each tooltip request runs a full forward lookup; with a result the text becomes the
        // translated "Next", " - " and the diagram's nickname.
        MatrixItem next = navigator.getNextDiagram();
        String tooltip = null;
        Translator translator = Translator.instance();
        if (next == null) {
            tooltip = translator.translate("Next");
            setEnabled(false);
        }
        else {
            tooltip = new StringBuffer(
                translator.translate("Next")).append(" - ").
                append(next.getNickname()).toString();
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
