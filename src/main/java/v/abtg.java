package v;

/** Named by a registry. */
public class abtg { public abtg(Object o) {} }
