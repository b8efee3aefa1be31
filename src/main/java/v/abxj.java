package v;

/** Named by a registry. */
public class abxj { public abxj(Object o) {} }
