package v;

/** Named by a registry. */
public class acsk { public acsk(Object o) {} }
