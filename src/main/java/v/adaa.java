package v;

/** Named by a registry. */
public class adaa { public adaa(Object o) {} }
