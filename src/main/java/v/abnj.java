package v;

/** Named by a registry. */
public class abnj { public abnj(Object o) {} }
