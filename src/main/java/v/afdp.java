package v;

/** Named by a registry. */
public class afdp { public afdp(Object o) {} }
