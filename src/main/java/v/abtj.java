package v;

/** Named by a registry. */
public class abtj { public abtj(Object o) {} }
