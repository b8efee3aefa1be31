package v;

/** Named by a registry. */
public class abga { public abga(Object o) {} }
