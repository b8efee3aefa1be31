package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A data type, known by its type text ("int", "String[]").
 */
public interface DataType extends ModelElement {
    /**
     * The type as written, for example "int" or "String[]".
     */
    String getTypeString();

    /**
     * Replaces the text that getTypeString returns.
     */
    void r_setTypeString(String typeString);
}
