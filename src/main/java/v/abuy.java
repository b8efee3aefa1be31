package v;

/** Named by a registry. */
public class abuy { public abuy(Object o) {} }
