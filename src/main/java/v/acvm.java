package v;

/** Named by a registry. */
public class acvm { public acvm(Object o) {} }
