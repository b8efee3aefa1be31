package v;

/** Named by a registry. */
public class acvp { public acvp(Object o) {} }
