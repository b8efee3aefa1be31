package v;

/** Named by a registry. */
public class abvo { public abvo(Object o) {} }
