package v;

/** Named by a registry. */
public class aejt { public aejt(Object o) {} }
