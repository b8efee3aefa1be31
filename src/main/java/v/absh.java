package v;

/** Named by a registry. */
public class absh { public absh(Object o) {} }
