package v;

/** Named by a registry. */
public class afkx { public afkx(Object o) {} }
