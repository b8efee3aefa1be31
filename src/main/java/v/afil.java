package v;

/** Named by a registry. */
public class afil { public afil(Object o) {} }
