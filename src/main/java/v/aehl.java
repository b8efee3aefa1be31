package v;

/** Named by a registry. */
public class aehl { public aehl(Object o) {} }
