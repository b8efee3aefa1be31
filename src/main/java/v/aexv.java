package v;

/** Named by a registry. */
public class aexv { public aexv(Object o) {} }
