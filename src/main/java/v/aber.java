package v;

/** Named by a registry. */
public class aber { public aber(Object o) {} }
