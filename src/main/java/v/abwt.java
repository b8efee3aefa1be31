package v;

/** Named by a registry. */
public class abwt { public abwt(Object o) {} }
