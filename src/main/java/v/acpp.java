package v;

/** Named by a registry. */
public class acpp { public acpp(Object o) {} }
