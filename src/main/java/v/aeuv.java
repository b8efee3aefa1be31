package v;

/** Named by a registry. */
public class aeuv { public aeuv(Object o) {} }
