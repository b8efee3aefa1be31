package v;

/** Named by a registry. */
public class acvf { public acvf(Object o) {} }
