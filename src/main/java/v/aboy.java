package v;

/** Named by a registry. */
public class aboy { public aboy(Object o) {} }
