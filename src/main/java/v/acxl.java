package v;

/** Named by a registry. */
public class acxl { public acxl(Object o) {} }
