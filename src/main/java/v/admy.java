package v;

/** Named by a registry. */
public class admy { public admy(Object o) {} }
