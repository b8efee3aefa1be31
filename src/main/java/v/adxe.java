package v;

/** Named by a registry. */
public class adxe { public adxe(Object o) {} }
