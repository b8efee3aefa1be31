package v;

/** Named by a registry. */
public class aerk { public aerk(Object o) {} }
