package v;

/** Named by a registry. */
public class abuj { public abuj(Object o) {} }
