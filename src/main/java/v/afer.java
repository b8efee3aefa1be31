package v;

/** Named by a registry. */
public class afer { public afer(Object o) {} }
