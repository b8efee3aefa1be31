package v;

/** Named by a registry. */
public class aexn { public aexn(Object o) {} }
