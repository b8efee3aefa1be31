package v;

/** Named by a registry. */
public class afcc { public afcc(Object o) {} }
