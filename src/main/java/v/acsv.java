package v;

/** Named by a registry. */
public class acsv { public acsv(Object o) {} }
