package v;

/** Named by a registry. */
public class aekn { public aekn(Object o) {} }
