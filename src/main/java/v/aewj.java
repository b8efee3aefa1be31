package v;

/** Named by a registry. */
public class aewj { public aewj(Object o) {} }
