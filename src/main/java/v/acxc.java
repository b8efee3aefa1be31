package v;

/** Named by a registry. */
public class acxc { public acxc(Object o) {} }
