package v;

/** Named by a registry. */
public class abjx { public abjx(Object o) {} }
