package v;

/** Named by a registry. */
public class aewo { public aewo(Object o) {} }
