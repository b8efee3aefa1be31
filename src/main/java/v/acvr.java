package v;

/** Named by a registry. */
public class acvr { public acvr(Object o) {} }
