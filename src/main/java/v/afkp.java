package v;

/** Named by a registry. */
public class afkp { public afkp(Object o) {} }
