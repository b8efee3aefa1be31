package v;

/** Named by a registry. */
public class afkd { public afkd(Object o) {} }
