package v;

/** Named by a registry. */
public class abtc { public abtc(Object o) {} }
