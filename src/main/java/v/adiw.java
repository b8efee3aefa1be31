package v;

/** Named by a registry. */
public class adiw { public adiw(Object o) {} }
