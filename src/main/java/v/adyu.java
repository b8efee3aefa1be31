package v;

/** Named by a registry. */
public class adyu { public adyu(Object o) {} }
