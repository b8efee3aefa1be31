package v;

/** Named by a registry. */
public class afjf { public afjf(Object o) {} }
