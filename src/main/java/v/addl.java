package v;

/** Named by a registry. */
public class addl { public addl(Object o) {} }
