package v;

/** Named by a registry. */
public class aboh { public aboh(Object o) {} }
