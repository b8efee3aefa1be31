package v;

/** Named by a registry. */
public class aflk { public aflk(Object o) {} }
