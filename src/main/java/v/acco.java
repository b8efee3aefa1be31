package v;

/** Named by a registry. */
public class acco { public acco(Object o) {} }
