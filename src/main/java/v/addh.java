package v;

/** Named by a registry. */
public class addh { public addh(Object o) {} }
