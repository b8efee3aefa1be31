package v;

/** Named by a registry. */
public class aegy { public aegy(Object o) {} }
