package v;

/** Named by a registry. */
public class aena { public aena(Object o) {} }
