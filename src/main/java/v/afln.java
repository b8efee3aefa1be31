package v;

/** Named by a registry. */
public class afln { public afln(Object o) {} }
