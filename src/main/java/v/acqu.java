package v;

/** Named by a registry. */
public class acqu { public acqu(Object o) {} }
