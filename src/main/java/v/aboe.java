package v;

/** Named by a registry. */
public class aboe { public aboe(Object o) {} }
