package v;

/** Named by a registry. */
public class abzs { public abzs(Object o) {} }
