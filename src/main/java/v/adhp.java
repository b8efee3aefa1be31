package v;

/** Named by a registry. */
public class adhp { public adhp(Object o) {} }
