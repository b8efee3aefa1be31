package v;

/** Named by a registry. */
public class acwz { public acwz(Object o) {} }
