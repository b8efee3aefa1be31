package v;

/** Named by a registry. */
public class aboi { public aboi(Object o) {} }
