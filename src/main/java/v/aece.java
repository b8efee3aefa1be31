package v;

/** Named by a registry. */
public class aece { public aece(Object o) {} }
