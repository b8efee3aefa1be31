package v;

/** Named by a registry. */
public class adzk { public adzk(Object o) {} }
