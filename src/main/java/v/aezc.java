package v;

/** Named by a registry. */
public class aezc { public aezc(Object o) {} }
