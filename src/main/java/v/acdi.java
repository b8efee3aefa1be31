package v;

/** Named by a registry. */
public class acdi { public acdi(Object o) {} }
