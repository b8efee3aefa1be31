package v;

/** Named by a registry. */
public class aewb { public aewb(Object o) {} }
