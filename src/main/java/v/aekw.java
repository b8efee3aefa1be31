package v;

/** Named by a registry. */
public class aekw { public aekw(Object o) {} }
