package v;

/** Named by a registry. */
public class abpj { public abpj(Object o) {} }
