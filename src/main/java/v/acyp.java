package v;

/** Named by a registry. */
public class acyp { public acyp(Object o) {} }
