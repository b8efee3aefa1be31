package v;

/** Named by a registry. */
public class aebe { public aebe(Object o) {} }
