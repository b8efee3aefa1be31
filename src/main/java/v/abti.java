package v;

/** Named by a registry. */
public class abti { public abti(Object o) {} }
