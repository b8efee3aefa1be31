package v;

/** Named by a registry. */
public class abmn { public abmn(Object o) {} }
