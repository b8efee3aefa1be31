package v;

/** Named by a registry. */
public class acrv { public acrv(Object o) {} }
