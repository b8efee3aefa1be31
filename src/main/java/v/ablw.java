package v;

/** Named by a registry. */
public class ablw { public ablw(Object o) {} }
