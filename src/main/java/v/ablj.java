package v;

/** Named by a registry. */
public class ablj { public ablj(Object o) {} }
