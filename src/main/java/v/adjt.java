package v;

/** Named by a registry. */
public class adjt { public adjt(Object o) {} }
