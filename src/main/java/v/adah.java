package v;

/** Named by a registry. */
public class adah { public adah(Object o) {} }
