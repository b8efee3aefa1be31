package v;

/** Named by a registry. */
public class acby { public acby(Object o) {} }
