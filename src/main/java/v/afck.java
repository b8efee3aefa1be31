package v;

/** Named by a registry. */
public class afck { public afck(Object o) {} }
