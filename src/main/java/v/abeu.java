package v;

/** Named by a registry. */
public class abeu { public abeu(Object o) {} }
