package v;

/** Named by a registry. */
public class abik { public abik(Object o) {} }
