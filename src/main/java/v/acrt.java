package v;

/** Named by a registry. */
public class acrt { public acrt(Object o) {} }
