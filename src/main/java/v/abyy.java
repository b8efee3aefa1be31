package v;

/** Named by a registry. */
public class abyy { public abyy(Object o) {} }
