package v;

/** Named by a registry. */
public class abix { public abix(Object o) {} }
