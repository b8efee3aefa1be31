package v;

/** Named by a registry. */
public class abys { public abys(Object o) {} }
