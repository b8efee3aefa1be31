package v;

/** Named by a registry. */
public class abyf { public abyf(Object o) {} }
