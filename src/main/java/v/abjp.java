package v;

/** Named by a registry. */
public class abjp { public abjp(Object o) {} }
