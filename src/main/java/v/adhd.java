package v;

/** Named by a registry. */
public class adhd { public adhd(Object o) {} }
