package v;

/** Named by a registry. */
public class abxn { public abxn(Object o) {} }
