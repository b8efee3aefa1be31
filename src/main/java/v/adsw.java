package v;

/** Named by a registry. */
public class adsw { public adsw(Object o) {} }
