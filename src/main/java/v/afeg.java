package v;

/** Named by a registry. */
public class afeg { public afeg(Object o) {} }
