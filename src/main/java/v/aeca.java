package v;

/** Named by a registry. */
public class aeca { public aeca(Object o) {} }
