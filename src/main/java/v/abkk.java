package v;

/** Named by a registry. */
public class abkk { public abkk(Object o) {} }
