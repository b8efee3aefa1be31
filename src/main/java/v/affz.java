package v;

/** Named by a registry. */
public class affz { public affz(Object o) {} }
