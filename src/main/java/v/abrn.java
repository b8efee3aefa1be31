package v;

/** Named by a registry. */
public class abrn { public abrn(Object o) {} }
