package v;

/** Named by a registry. */
public class afbu { public afbu(Object o) {} }
