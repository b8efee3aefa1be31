package v;

/** Named by a registry. */
public class aell { public aell(Object o) {} }
