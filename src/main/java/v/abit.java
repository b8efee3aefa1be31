package v;

/** Named by a registry. */
public class abit { public abit(Object o) {} }
