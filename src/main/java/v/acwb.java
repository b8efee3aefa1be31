package v;

/** Named by a registry. */
public class acwb { public acwb(Object o) {} }
