package v;

/** Named by a registry. */
public class acth { public acth(Object o) {} }
