package v;

/** Named by a registry. */
public class accc { public accc(Object o) {} }
