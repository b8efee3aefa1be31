package v;

/** Named by a registry. */
public class abtl { public abtl(Object o) {} }
