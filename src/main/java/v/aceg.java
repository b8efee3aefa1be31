package v;

/** Named by a registry. */
public class aceg { public aceg(Object o) {} }
