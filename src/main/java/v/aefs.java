package v;

/** Named by a registry. */
public class aefs { public aefs(Object o) {} }
