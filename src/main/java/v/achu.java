package v;

/** Named by a registry. */
public class achu { public achu(Object o) {} }
