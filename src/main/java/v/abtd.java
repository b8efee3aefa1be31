package v;

/** Named by a registry. */
public class abtd { public abtd(Object o) {} }
