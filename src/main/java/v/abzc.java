package v;

/** Named by a registry. */
public class abzc { public abzc(Object o) {} }
