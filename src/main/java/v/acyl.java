package v;

/** Named by a registry. */
public class acyl { public acyl(Object o) {} }
