package v;

/** Named by a registry. */
public class acpy { public acpy(Object o) {} }
