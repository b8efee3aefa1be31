package v;

/** Named by a registry. */
public class adoh { public adoh(Object o) {} }
