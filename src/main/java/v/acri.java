package v;

/** Named by a registry. */
public class acri { public acri(Object o) {} }
