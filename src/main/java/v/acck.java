package v;

/** Named by a registry. */
public class acck { public acck(Object o) {} }
