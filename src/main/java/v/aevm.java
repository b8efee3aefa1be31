package v;

/** Named by a registry. */
public class aevm { public aevm(Object o) {} }
