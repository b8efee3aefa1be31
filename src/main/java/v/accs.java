package v;

/** Named by a registry. */
public class accs { public accs(Object o) {} }
