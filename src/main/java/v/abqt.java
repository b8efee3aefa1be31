package v;

/** Named by a registry. */
public class abqt { public abqt(Object o) {} }
