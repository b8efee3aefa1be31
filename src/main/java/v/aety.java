package v;

/** Named by a registry. */
public class aety { public aety(Object o) {} }
