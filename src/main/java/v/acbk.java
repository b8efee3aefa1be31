package v;

/** Named by a registry. */
public class acbk { public acbk(Object o) {} }
