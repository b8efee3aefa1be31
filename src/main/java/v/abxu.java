package v;

/** Named by a registry. */
public class abxu { public abxu(Object o) {} }
