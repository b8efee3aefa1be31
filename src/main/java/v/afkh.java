package v;

/** Named by a registry. */
public class afkh { public afkh(Object o) {} }
