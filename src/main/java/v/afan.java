package v;

/** Named by a registry. */
public class afan { public afan(Object o) {} }
