package v;

/** Named by a registry. */
public class abdi { public abdi(Object o) {} }
