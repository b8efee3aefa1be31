package v;

/** Named by a registry. */
public class afby { public afby(Object o) {} }
