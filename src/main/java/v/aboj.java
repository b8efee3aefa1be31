package v;

/** Named by a registry. */
public class aboj { public aboj(Object o) {} }
