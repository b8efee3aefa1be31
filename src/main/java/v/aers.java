package v;

/** Named by a registry. */
public class aers { public aers(Object o) {} }
