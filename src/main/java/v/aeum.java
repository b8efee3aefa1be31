package v;

/** Named by a registry. */
public class aeum { public aeum(Object o) {} }
