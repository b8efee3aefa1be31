package v;

/** Named by a registry. */
public class abzb { public abzb(Object o) {} }
