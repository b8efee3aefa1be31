package v;

/** Named by a registry. */
public class acsx { public acsx(Object o) {} }
