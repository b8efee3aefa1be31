package v;

/** Named by a registry. */
public class aexj { public aexj(Object o) {} }
