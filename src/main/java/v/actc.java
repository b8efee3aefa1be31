package v;

/** Named by a registry. */
public class actc { public actc(Object o) {} }
