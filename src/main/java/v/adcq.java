package v;

/** Named by a registry. */
public class adcq { public adcq(Object o) {} }
