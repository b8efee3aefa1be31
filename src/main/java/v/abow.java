package v;

/** Named by a registry. */
public class abow { public abow(Object o) {} }
