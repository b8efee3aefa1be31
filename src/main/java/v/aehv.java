package v;

/** Named by a registry. */
public class aehv { public aehv(Object o) {} }
