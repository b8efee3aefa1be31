package v;

/** Named by a registry. */
public class aeck { public aeck(Object o) {} }
