package v;

/** Named by a registry. */
public class adey { public adey(Object o) {} }
