package v;

/** Named by a registry. */
public class abwm { public abwm(Object o) {} }
