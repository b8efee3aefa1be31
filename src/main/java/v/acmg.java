package v;

/** Named by a registry. */
public class acmg { public acmg(Object o) {} }
