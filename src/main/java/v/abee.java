package v;

/** Named by a registry. */
public class abee { public abee(Object o) {} }
