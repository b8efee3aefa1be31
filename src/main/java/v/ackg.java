package v;

/** Named by a registry. */
public class ackg { public ackg(Object o) {} }
