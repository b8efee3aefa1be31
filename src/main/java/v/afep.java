package v;

/** Named by a registry. */
public class afep { public afep(Object o) {} }
