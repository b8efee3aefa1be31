package v;

/** Named by a registry. */
public class affb { public affb(Object o) {} }
