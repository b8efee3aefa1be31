package v;

/** Named by a registry. */
public class acwi { public acwi(Object o) {} }
