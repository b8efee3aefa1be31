package v;

/** Named by a registry. */
public class acvl { public acvl(Object o) {} }
