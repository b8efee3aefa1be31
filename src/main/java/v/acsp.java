package v;

/** Named by a registry. */
public class acsp { public acsp(Object o) {} }
