package v;

/** Named by a registry. */
public class aehr { public aehr(Object o) {} }
