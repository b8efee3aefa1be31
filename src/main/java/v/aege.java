package v;

/** Named by a registry. */
public class aege { public aege(Object o) {} }
