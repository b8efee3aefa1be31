package v;

/** Named by a registry. */
public class afff { public afff(Object o) {} }
