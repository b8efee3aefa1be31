package v;

/** Named by a registry. */
public class adnc { public adnc(Object o) {} }
