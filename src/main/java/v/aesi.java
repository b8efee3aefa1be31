package v;

/** Named by a registry. */
public class aesi { public aesi(Object o) {} }
