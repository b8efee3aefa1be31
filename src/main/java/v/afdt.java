package v;

/** Named by a registry. */
public class afdt { public afdt(Object o) {} }
