package v;

/** Named by a registry. */
public class abtk { public abtk(Object o) {} }
