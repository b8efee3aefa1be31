package v;

/** Named by a registry. */
public class adsb { public adsb(Object o) {} }
