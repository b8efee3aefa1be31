package v;

/** Named by a registry. */
public class acud { public acud(Object o) {} }
