package v;

/** Named by a registry. */
public class afjn { public afjn(Object o) {} }
