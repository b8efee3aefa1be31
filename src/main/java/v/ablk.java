package v;

/** Named by a registry. */
public class ablk { public ablk(Object o) {} }
