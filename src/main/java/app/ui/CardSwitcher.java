package app.ui;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;

/**
 * A card layout that tells which card is showing.
 */
public class CardSwitcher extends CardLayout {
    /**
     * Only show updates this; next, previous, first and last leave it unchanged.
     */
    private Component visibleCard;

    @Override
    public void show(Container parent, String name) {
        super.show(parent, name);
        // Reset first, so a container with no visible card gives null. If several are visible, the
        // last one wins.
        visibleCard = null;
        for (Component card : parent.getComponents()) {
            if (card.isVisible()) {
                visibleCard = card;
            }
        }
    }

    /**
     * The card shown, or null before one is.
     */
    public Component getVisibleCard() {
        return visibleCard;
    }
}
