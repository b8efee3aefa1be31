package v;

/** Named by a registry. */
public class affv { public affv(Object o) {} }
