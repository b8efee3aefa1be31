package v;

/** Named by a registry. */
public class acvz { public acvz(Object o) {} }
