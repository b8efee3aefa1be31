package v;

/** Named by a registry. */
public class aefk { public aefk(Object o) {} }
