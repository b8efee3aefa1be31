package v;

/** Named by a registry. */
public class abmt { public abmt(Object o) {} }
