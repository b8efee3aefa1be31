package v;

/** Named by a registry. */
public class abwz { public abwz(Object o) {} }
