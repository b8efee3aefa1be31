package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

/**
 * Holds flow of events items in order; its model type code is 'u'.
 */
public interface FlowOfEventItemContainer extends UseCaseDescriptionItem {
    /** The flow of events items in the order added. */
    Iterator itemIterator();

    /** Also makes this container the item's owner. */
    void r_addItem(FlowOfEventItem item);
}
