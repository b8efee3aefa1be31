package v;

/** Named by a registry. */
public class abzk { public abzk(Object o) {} }
