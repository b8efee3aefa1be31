package v;

/** Named by a registry. */
public class adte { public adte(Object o) {} }
