package v;

/** Named by a registry. */
public class aewf { public aewf(Object o) {} }
