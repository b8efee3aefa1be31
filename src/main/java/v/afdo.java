package v;

/** Named by a registry. */
public class afdo { public afdo(Object o) {} }
