package v;

/** Named by a registry. */
public class acvk { public acvk(Object o) {} }
