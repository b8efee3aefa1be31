package v;

/** Named by a registry. */
public class aepj { public aepj(Object o) {} }
