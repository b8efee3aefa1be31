package v;

/** Named by a registry. */
public class abwu { public abwu(Object o) {} }
