package v;

/** Named by a registry. */
public class afaz { public afaz(Object o) {} }
