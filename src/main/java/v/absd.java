package v;

/** Named by a registry. */
public class absd { public absd(Object o) {} }
