package v;

/** Named by a registry. */
public class adti { public adti(Object o) {} }
