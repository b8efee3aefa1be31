package v;

/** Named by a registry. */
public class aejj { public aejj(Object o) {} }
