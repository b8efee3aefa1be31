package v;

/** Named by a registry. */
public class adfl { public adfl(Object o) {} }
