package v;

/** Named by a registry. */
public class adiu { public adiu(Object o) {} }
