package v;

/** Named by a registry. */
public class acti { public acti(Object o) {} }
