package v;

/** Named by a registry. */
public class aeeu { public aeeu(Object o) {} }
