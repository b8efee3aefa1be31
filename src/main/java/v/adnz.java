package v;

/** Named by a registry. */
public class adnz { public adnz(Object o) {} }
