package v;

/** Named by a registry. */
public class acry { public acry(Object o) {} }
