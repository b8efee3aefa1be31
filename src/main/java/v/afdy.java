package v;

/** Named by a registry. */
public class afdy { public afdy(Object o) {} }
