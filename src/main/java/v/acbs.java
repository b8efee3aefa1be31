package v;

/** Named by a registry. */
public class acbs { public acbs(Object o) {} }
