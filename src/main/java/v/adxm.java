package v;

/** Named by a registry. */
public class adxm { public adxm(Object o) {} }
