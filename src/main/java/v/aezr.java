package v;

/** Named by a registry. */
public class aezr { public aezr(Object o) {} }
