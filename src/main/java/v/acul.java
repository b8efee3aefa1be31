package v;

/** Named by a registry. */
public class acul { public acul(Object o) {} }
