package v;

/** Named by a registry. */
public class aeiz { public aeiz(Object o) {} }
