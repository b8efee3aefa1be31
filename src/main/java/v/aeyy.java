package v;

/** Named by a registry. */
public class aeyy { public aeyy(Object o) {} }
