package v;

/** Named by a registry. */
public class acko { public acko(Object o) {} }
