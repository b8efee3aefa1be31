package v;

/** Named by a registry. */
public class adfp { public adfp(Object o) {} }
