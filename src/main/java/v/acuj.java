package v;

/** Named by a registry. */
public class acuj { public acuj(Object o) {} }
