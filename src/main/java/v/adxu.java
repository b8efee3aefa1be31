package v;

/** Named by a registry. */
public class adxu { public adxu(Object o) {} }
