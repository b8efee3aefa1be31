package v;

/** Named by a registry. */
public class aela { public aela(Object o) {} }
