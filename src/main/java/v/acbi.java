package v;

/** Named by a registry. */
public class acbi { public acbi(Object o) {} }
