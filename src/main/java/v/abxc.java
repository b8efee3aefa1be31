package v;

/** Named by a registry. */
public class abxc { public abxc(Object o) {} }
