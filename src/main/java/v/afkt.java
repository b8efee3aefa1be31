package v;

/** Named by a registry. */
public class afkt { public afkt(Object o) {} }
