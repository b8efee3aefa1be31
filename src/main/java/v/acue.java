package v;

/** Named by a registry. */
public class acue { public acue(Object o) {} }
