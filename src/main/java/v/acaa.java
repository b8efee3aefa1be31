package v;

/** Named by a registry. */
public class acaa { public acaa(Object o) {} }
