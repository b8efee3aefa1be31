package v;

/** Named by a registry. */
public class afgh { public afgh(Object o) {} }
