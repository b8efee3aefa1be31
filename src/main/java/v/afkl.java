package v;

/** Named by a registry. */
public class afkl { public afkl(Object o) {} }
