package v;

/** Named by a registry. */
public class addp { public addp(Object o) {} }
