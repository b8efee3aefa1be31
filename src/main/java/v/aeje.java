package v;

/** Named by a registry. */
public class aeje { public aeje(Object o) {} }
