package v;

/** Named by a registry. */
public class actv { public actv(Object o) {} }
