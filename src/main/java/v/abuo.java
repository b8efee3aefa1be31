package v;

/** Named by a registry. */
public class abuo { public abuo(Object o) {} }
