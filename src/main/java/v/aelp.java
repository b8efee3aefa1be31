package v;

/** Named by a registry. */
public class aelp { public aelp(Object o) {} }
