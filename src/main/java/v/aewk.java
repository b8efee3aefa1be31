package v;

/** Named by a registry. */
public class aewk { public aewk(Object o) {} }
