package v;

/** Named by a registry. */
public class abff { public abff(Object o) {} }
