package v;

/** Named by a registry. */
public class abjt { public abjt(Object o) {} }
