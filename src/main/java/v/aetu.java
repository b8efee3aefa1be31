package v;

/** Named by a registry. */
public class aetu { public aetu(Object o) {} }
