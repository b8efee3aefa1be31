package v;

/** Named by a registry. */
public class admk { public admk(Object o) {} }
