package v;

/** Named by a registry. */
public class aefg { public aefg(Object o) {} }
