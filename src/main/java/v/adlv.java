package v;

/** Named by a registry. */
public class adlv { public adlv(Object o) {} }
