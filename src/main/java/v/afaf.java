package v;

/** Named by a registry. */
public class afaf { public afaf(Object o) {} }
