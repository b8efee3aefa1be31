package v;

/** Named by a registry. */
public class abno { public abno(Object o) {} }
