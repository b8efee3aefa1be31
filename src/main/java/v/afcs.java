package v;

/** Named by a registry. */
public class afcs { public afcs(Object o) {} }
