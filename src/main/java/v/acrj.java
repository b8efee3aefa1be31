package v;

/** Named by a registry. */
public class acrj { public acrj(Object o) {} }
