package v;

/** Named by a registry. */
public class afjv { public afjv(Object o) {} }
