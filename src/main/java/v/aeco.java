package v;

/** Named by a registry. */
public class aeco { public aeco(Object o) {} }
