package v;

/** Named by a registry. */
public class abzo { public abzo(Object o) {} }
