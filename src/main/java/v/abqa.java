package v;

/** Named by a registry. */
public class abqa { public abqa(Object o) {} }
