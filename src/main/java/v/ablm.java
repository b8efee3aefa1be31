package v;

/** Named by a registry. */
public class ablm { public ablm(Object o) {} }
