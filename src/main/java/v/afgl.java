package v;

/** Named by a registry. */
public class afgl { public afgl(Object o) {} }
