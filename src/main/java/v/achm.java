package v;

/** Named by a registry. */
public class achm { public achm(Object o) {} }
