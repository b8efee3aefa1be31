package v;

/** Named by a registry. */
public class acly { public acly(Object o) {} }
