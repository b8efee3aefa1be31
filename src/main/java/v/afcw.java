package v;

/** Named by a registry. */
public class afcw { public afcw(Object o) {} }
