package v;

/** Named by a registry. */
public class acom { public acom(Object o) {} }
