package v;

/** Named by a registry. */
public class acuv { public acuv(Object o) {} }
