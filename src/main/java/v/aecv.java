package v;

/** Named by a registry. */
public class aecv { public aecv(Object o) {} }
