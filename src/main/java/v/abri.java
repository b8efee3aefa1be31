package v;

/** Named by a registry. */
public class abri { public abri(Object o) {} }
