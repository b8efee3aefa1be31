package v;

/** Named by a registry. */
public class aenv { public aenv(Object o) {} }
