package v;

/** Named by a registry. */
public class afbd { public afbd(Object o) {} }
