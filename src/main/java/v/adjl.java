package v;

/** Named by a registry. */
public class adjl { public adjl(Object o) {} }
