package v;

/** Named by a registry. */
public class abij { public abij(Object o) {} }
