package v;

/** Named by a registry. */
public class abhu { public abhu(Object o) {} }
