package v;

/** Named by a registry. */
public class adcr { public adcr(Object o) {} }
