package v;

/** Named by a registry. */
public class ablv { public ablv(Object o) {} }
