package v;

/** Named by a registry. */
public class afec { public afec(Object o) {} }
