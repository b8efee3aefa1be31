package v;

/** Named by a registry. */
public class acvg { public acvg(Object o) {} }
