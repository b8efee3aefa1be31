package v;

/** Named by a registry. */
public class abji { public abji(Object o) {} }
