package v;

/** Named by a registry. */
public class abej { public abej(Object o) {} }
