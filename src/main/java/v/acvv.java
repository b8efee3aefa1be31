package v;

/** Named by a registry. */
public class acvv { public acvv(Object o) {} }
