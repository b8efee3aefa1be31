package v;

/** Named by a registry. */
public class aeau { public aeau(Object o) {} }
