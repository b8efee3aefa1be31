package v;

/** Named by a registry. */
public class adso { public adso(Object o) {} }
