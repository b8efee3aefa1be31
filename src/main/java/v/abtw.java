package v;

/** Named by a registry. */
public class abtw { public abtw(Object o) {} }
