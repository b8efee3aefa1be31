package v;

/** Named by a registry. */
public class abre { public abre(Object o) {} }
