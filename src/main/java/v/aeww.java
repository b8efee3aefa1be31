package v;

/** Named by a registry. */
public class aeww { public aeww(Object o) {} }
