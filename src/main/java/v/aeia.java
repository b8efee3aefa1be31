package v;

/** Named by a registry. */
public class aeia { public aeia(Object o) {} }
