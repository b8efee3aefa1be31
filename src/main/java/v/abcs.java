package v;

/** Named by a registry. */
public class abcs { public abcs(Object o) {} }
