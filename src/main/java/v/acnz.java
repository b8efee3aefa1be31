package v;

/** Named by a registry. */
public class acnz { public acnz(Object o) {} }
