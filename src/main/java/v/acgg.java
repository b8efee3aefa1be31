package v;

/** Named by a registry. */
public class acgg { public acgg(Object o) {} }
