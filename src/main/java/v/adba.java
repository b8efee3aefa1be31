package v;

/** Named by a registry. */
public class adba { public adba(Object o) {} }
