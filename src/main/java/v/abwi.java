package v;

/** Named by a registry. */
public class abwi { public abwi(Object o) {} }
