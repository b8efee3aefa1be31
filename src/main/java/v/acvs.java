package v;

/** Named by a registry. */
public class acvs { public acvs(Object o) {} }
