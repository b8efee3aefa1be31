package v;

/** Named by a registry. */
public class adej { public adej(Object o) {} }
