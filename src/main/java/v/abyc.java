package v;

/** Named by a registry. */
public class abyc { public abyc(Object o) {} }
