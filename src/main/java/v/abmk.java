package v;

/** Named by a registry. */
public class abmk { public abmk(Object o) {} }
