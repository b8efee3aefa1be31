package v;

/** Named by a registry. */
public class aelt { public aelt(Object o) {} }
