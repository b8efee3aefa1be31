package v;

/** Named by a registry. */
public class acvn { public acvn(Object o) {} }
