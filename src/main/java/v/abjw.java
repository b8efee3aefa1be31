package v;

/** Named by a registry. */
public class abjw { public abjw(Object o) {} }
