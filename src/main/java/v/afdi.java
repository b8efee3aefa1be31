package v;

/** Named by a registry. */
public class afdi { public afdi(Object o) {} }
