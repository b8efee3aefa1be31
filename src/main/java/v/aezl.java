package v;

/** Named by a registry. */
public class aezl { public aezl(Object o) {} }
