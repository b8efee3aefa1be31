package v;

/** Named by a registry. */
public class acya { public acya(Object o) {} }
