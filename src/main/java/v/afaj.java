package v;

/** Named by a registry. */
public class afaj { public afaj(Object o) {} }
