package v;

/** Named by a registry. */
public class acbl { public acbl(Object o) {} }
