package v;

/** Named by a registry. */
public class aflf { public aflf(Object o) {} }
