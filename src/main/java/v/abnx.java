package v;

/** Named by a registry. */
public class abnx { public abnx(Object o) {} }
