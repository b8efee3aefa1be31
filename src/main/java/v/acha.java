package v;

/** Named by a registry. */
public class acha { public acha(Object o) {} }
