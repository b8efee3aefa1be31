package v;

/** Named by a registry. */
public class abfl { public abfl(Object o) {} }
