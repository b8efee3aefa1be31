package v;

/** Named by a registry. */
public class abpl { public abpl(Object o) {} }
