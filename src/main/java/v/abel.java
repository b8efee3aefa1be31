package v;

/** Named by a registry. */
public class abel { public abel(Object o) {} }
