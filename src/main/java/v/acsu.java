package v;

/** Named by a registry. */
public class acsu { public acsu(Object o) {} }
