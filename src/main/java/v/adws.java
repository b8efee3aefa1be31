package v;

/** Named by a registry. */
public class adws { public adws(Object o) {} }
