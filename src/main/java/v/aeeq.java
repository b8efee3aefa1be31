package v;

/** Named by a registry. */
public class aeeq { public aeeq(Object o) {} }
