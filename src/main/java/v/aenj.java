package v;

/** Named by a registry. */
public class aenj { public aenj(Object o) {} }
