package app.ui;

import java.util.Collection;

/**
 * Compares an imported row (and the rows under it) with the element it stands for; see
 * {@link ModelComparer}.
 */
public interface ElementPostProcessor {
    void applyElements(DiagramNode2 node, ModelSession session, Collection elements, boolean checkSelected,
            ImportSettings context);
}
