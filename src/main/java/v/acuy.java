package v;

/** Named by a registry. */
public class acuy { public acuy(Object o) {} }
