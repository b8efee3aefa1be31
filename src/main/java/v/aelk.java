package v;

/** Named by a registry. */
public class aelk { public aelk(Object o) {} }
