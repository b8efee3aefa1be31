package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

/**
 * The elements of the open project that plug-ins read.
 */
public interface ModelRepository {
    /** The elements, each made once, in the project's order. */
    Iterator modelElementIterator();
}
