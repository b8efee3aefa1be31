package v;

/** Named by a registry. */
public class afjr { public afjr(Object o) {} }
