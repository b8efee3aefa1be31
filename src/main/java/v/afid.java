package v;

/** Named by a registry. */
public class afid { public afid(Object o) {} }
