package v;

/** Named by a registry. */
public class adpp { public adpp(Object o) {} }
