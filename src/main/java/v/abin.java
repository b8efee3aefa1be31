package v;

/** Named by a registry. */
public class abin { public abin(Object o) {} }
