package v;

/** Named by a registry. */
public class acre { public acre(Object o) {} }
