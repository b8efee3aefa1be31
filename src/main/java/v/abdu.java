package v;

/** Named by a registry. */
public class abdu { public abdu(Object o) {} }
