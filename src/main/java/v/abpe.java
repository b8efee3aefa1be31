package v;

/** Named by a registry. */
public class abpe { public abpe(Object o) {} }
