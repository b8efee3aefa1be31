package v;

/** Named by a registry. */
public class acpd { public acpd(Object o) {} }
