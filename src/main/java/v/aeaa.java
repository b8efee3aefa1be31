package v;

/** Named by a registry. */
public class aeaa { public aeaa(Object o) {} }
