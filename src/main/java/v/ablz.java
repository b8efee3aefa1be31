package v;

/** Named by a registry. */
public class ablz { public ablz(Object o) {} }
