package v;

/** Named by a registry. */
public class aetg { public aetg(Object o) {} }
