package v;

/** Named by a registry. */
public class adlj { public adlj(Object o) {} }
