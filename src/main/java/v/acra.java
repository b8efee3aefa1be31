package v;

/** Named by a registry. */
public class acra { public acra(Object o) {} }
