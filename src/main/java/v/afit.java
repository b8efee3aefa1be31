package v;

/** Named by a registry. */
public class afit { public afit(Object o) {} }
