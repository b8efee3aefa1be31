package v;

/** Named by a registry. */
public class adpb { public adpb(Object o) {} }
