package v;

/** Named by a registry. */
public class abwb { public abwb(Object o) {} }
