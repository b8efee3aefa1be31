package v;

/** Named by a registry. */
public class aeoh { public aeoh(Object o) {} }
