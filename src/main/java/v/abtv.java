package v;

/** Named by a registry. */
public class abtv { public abtv(Object o) {} }
