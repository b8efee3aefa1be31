package v;

/** Named by a registry. */
public class adpn { public adpn(Object o) {} }
