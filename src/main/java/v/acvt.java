package v;

/** Named by a registry. */
public class acvt { public acvt(Object o) {} }
