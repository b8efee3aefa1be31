package v;

/** Named by a registry. */
public class adcw { public adcw(Object o) {} }
