package com.vp.vpuml.plugin.umlpluginmodel;

public interface InternalTransition extends ModelElement {
    /**
     * The owning state, set when that state adds this transition.
     */
    State getState();

    void r_setState(State state);
}
