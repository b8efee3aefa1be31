package v;

/** Named by a registry. */
public class aedp { public aedp(Object o) {} }
