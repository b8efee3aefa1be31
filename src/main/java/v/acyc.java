package v;

/** Named by a registry. */
public class acyc { public acyc(Object o) {} }
