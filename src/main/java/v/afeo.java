package v;

/** Named by a registry. */
public class afeo { public afeo(Object o) {} }
