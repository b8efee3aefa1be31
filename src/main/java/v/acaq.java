package v;

/** Named by a registry. */
public class acaq { public acaq(Object o) {} }
