package v;

/** Named by a registry. */
public class aeaq { public aeaq(Object o) {} }
