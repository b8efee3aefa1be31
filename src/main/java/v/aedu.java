package v;

/** Named by a registry. */
public class aedu { public aedu(Object o) {} }
