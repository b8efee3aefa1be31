package v;

/** Named by a registry. */
public class abqe { public abqe(Object o) {} }
