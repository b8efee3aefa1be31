package v;

/** Named by a registry. */
public class abia { public abia(Object o) {} }
