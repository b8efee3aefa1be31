package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

public interface State extends ModelElement {
    /**
     * The internal transitions added to this state, each with this state set.
     */
    Iterator internalTransitionIterator();

    /** Also makes this state the transition's. */
    void r_addInternalTransition(InternalTransition transition);
}
