package v;

/** Named by a registry. */
public class aeit { public aeit(Object o) {} }
