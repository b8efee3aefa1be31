package v;

/** Named by a registry. */
public class adii { public adii(Object o) {} }
