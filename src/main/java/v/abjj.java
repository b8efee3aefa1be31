package v;

/** Named by a registry. */
public class abjj { public abjj(Object o) {} }
