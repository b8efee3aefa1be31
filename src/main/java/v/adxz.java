package v;

/** Named by a registry. */
public class adxz { public adxz(Object o) {} }
