package v;

/** Named by a registry. */
public class acmi { public acmi(Object o) {} }
