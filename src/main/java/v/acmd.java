package v;

/** Named by a registry. */
public class acmd { public acmd(Object o) {} }
