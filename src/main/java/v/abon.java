package v;

/** Named by a registry. */
public class abon { public abon(Object o) {} }
