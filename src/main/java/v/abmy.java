package v;

/** Named by a registry. */
public class abmy { public abmy(Object o) {} }
