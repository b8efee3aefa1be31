package v;

/** Named by a registry. */
public class acau { public acau(Object o) {} }
