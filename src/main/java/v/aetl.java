package v;

/** Named by a registry. */
public class aetl { public aetl(Object o) {} }
