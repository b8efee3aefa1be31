package v;

/** Named by a registry. */
public class aexz { public aexz(Object o) {} }
