package v;

/** Named by a registry. */
public class afet { public afet(Object o) {} }
