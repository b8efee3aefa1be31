package v;

/** Named by a registry. */
public class abxa { public abxa(Object o) {} }
