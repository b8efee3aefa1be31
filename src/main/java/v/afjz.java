package v;

/** Named by a registry. */
public class afjz { public afjz(Object o) {} }
