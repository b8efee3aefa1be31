package v;

/** Named by a registry. */
public class aduv { public aduv(Object o) {} }
