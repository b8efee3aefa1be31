package v;

/** Named by a registry. */
public class abph { public abph(Object o) {} }
