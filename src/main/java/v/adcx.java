package v;

/** Named by a registry. */
public class adcx { public adcx(Object o) {} }
