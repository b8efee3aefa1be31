package v;

/** Named by a registry. */
public class afco { public afco(Object o) {} }
