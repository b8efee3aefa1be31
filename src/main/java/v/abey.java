package v;

/** Named by a registry. */
public class abey { public abey(Object o) {} }
