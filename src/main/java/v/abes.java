package v;

/** Named by a registry. */
public class abes { public abes(Object o) {} }
