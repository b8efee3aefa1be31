package v;

/** Named by a registry. */
public class acmz { public acmz(Object o) {} }
