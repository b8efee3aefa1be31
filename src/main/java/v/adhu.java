package v;

/** Named by a registry. */
public class adhu { public adhu(Object o) {} }
