package v;

/** Named by a registry. */
public class adnv { public adnv(Object o) {} }
