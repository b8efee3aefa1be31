package v;

/** Named by a registry. */
public class abwv { public abwv(Object o) {} }
