package v;

/** Named by a registry. */
public class aczy { public aczy(Object o) {} }
