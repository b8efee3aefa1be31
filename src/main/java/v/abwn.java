package v;

/** Named by a registry. */
public class abwn { public abwn(Object o) {} }
