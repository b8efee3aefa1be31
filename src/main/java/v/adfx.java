package v;

/** Named by a registry. */
public class adfx { public adfx(Object o) {} }
