package v;

/** Named by a registry. */
public class aelf { public aelf(Object o) {} }
