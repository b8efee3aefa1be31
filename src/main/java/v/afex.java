package v;

/** Named by a registry. */
public class afex { public afex(Object o) {} }
