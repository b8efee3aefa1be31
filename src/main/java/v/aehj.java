package v;

/** Named by a registry. */
public class aehj { public aehj(Object o) {} }
