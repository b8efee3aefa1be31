package v;

/** Named by a registry. */
public class absx { public absx(Object o) {} }
