package v;

/** Named by a registry. */
public class aboa { public aboa(Object o) {} }
