package v;

/** Named by a registry. */
public class afjj { public afjj(Object o) {} }
