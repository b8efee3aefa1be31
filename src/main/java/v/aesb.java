package v;

/** Named by a registry. */
public class aesb { public aesb(Object o) {} }
