package v;

/** Named by a registry. */
public class adni { public adni(Object o) {} }
