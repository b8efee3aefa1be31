package v;

/** Named by a registry. */
public class adye { public adye(Object o) {} }
