package v;

/** Named by a registry. */
public class abwa { public abwa(Object o) {} }
