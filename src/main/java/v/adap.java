package v;

/** Named by a registry. */
public class adap { public adap(Object o) {} }
