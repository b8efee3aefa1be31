package v;

/** Named by a registry. */
public class aegx { public aegx(Object o) {} }
