package v;

/** Named by a registry. */
public class adtv { public adtv(Object o) {} }
