package v;

/** Named by a registry. */
public class aedy { public aedy(Object o) {} }
