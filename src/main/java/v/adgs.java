package v;

/** Named by a registry. */
public class adgs { public adgs(Object o) {} }
