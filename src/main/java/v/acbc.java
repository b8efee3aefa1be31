package v;

/** Named by a registry. */
public class acbc { public acbc(Object o) {} }
