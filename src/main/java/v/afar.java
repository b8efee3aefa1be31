package v;

/** Named by a registry. */
public class afar { public afar(Object o) {} }
