package v;

/** Named by a registry. */
public class acwj { public acwj(Object o) {} }
