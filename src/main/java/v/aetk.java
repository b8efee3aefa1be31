package v;

/** Named by a registry. */
public class aetk { public aetk(Object o) {} }
