package v;

/** Named by a registry. */
public class acvo { public acvo(Object o) {} }
