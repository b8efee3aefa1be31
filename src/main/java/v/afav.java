package v;

/** Named by a registry. */
public class afav { public afav(Object o) {} }
