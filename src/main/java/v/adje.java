package v;

/** Named by a registry. */
public class adje { public adje(Object o) {} }
