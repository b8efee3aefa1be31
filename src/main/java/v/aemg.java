package v;

/** Named by a registry. */
public class aemg { public aemg(Object o) {} }
