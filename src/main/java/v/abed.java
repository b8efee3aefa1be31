package v;

/** Named by a registry. */
public class abed { public abed(Object o) {} }
