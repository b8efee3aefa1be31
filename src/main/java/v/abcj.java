package v;

/** Named by a registry. */
public class abcj { public abcj(Object o) {} }
