package v;

/** Named by a registry. */
public class abmj { public abmj(Object o) {} }
