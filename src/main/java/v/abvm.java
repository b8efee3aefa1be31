package v;

/** Named by a registry. */
public class abvm { public abvm(Object o) {} }
