package v;

/** Named by a registry. */
public class afdn { public afdn(Object o) {} }
