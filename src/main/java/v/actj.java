package v;

/** Named by a registry. */
public class actj { public actj(Object o) {} }
