package v;

/** Named by a registry. */
public class afda { public afda(Object o) {} }
