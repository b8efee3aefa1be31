package v;

/** Named by a registry. */
public class acuo { public acuo(Object o) {} }
