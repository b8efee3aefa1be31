package v;

/** Named by a registry. */
public class affn { public affn(Object o) {} }
