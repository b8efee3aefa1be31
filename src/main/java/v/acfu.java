package v;

/** Named by a registry. */
public class acfu { public acfu(Object o) {} }
