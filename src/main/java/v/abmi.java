package v;

/** Named by a registry. */
public class abmi { public abmi(Object o) {} }
