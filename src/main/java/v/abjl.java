package v;

/** Named by a registry. */
public class abjl { public abjl(Object o) {} }
