package v;

/** Named by a registry. */
public class abzd { public abzd(Object o) {} }
