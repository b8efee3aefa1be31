package v;

/** Named by a registry. */
public class aemv { public aemv(Object o) {} }
