package v;

/** Named by a registry. */
public class abyb { public abyb(Object o) {} }
