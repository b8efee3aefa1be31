package v;

/** Named by a registry. */
public class abwj { public abwj(Object o) {} }
