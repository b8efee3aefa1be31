package v;

/** Named by a registry. */
public class adxq { public adxq(Object o) {} }
