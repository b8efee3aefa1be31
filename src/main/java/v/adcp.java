package v;

/** Named by a registry. */
public class adcp { public adcp(Object o) {} }
