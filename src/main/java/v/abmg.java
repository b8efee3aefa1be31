package v;

/** Named by a registry. */
public class abmg { public abmg(Object o) {} }
