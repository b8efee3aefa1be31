package v;

/** Named by a registry. */
public class aejg { public aejg(Object o) {} }
