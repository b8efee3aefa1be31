package v;

/** Named by a registry. */
public class abtx { public abtx(Object o) {} }
