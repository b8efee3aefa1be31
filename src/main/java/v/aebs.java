package v;

/** Named by a registry. */
public class aebs { public aebs(Object o) {} }
