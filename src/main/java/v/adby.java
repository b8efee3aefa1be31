package v;

/** Named by a registry. */
public class adby { public adby(Object o) {} }
