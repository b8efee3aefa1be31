package v;

/** Named by a registry. */
public class aesd { public aesd(Object o) {} }
