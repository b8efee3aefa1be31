package v;

/** Named by a registry. */
public class abmz { public abmz(Object o) {} }
