package v;

/** Named by a registry. */
public class aflb { public aflb(Object o) {} }
