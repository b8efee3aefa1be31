package v;

/** Named by a registry. */
public class abkj { public abkj(Object o) {} }
