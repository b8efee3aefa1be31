package v;

/** Named by a registry. */
public class aesq { public aesq(Object o) {} }
