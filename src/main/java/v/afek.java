package v;

/** Named by a registry. */
public class afek { public afek(Object o) {} }
