package v;

/** Named by a registry. */
public class aemb { public aemb(Object o) {} }
