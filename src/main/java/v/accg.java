package v;

/** Named by a registry. */
public class accg { public accg(Object o) {} }
