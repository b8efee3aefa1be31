package v;

/** Named by a registry. */
public class afes { public afes(Object o) {} }
