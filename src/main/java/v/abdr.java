package v;

/** Named by a registry. */
public class abdr { public abdr(Object o) {} }
