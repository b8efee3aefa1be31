package v;

/** Named by a registry. */
public class abhy { public abhy(Object o) {} }
