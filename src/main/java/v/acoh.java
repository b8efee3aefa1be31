package v;

/** Named by a registry. */
public class acoh { public acoh(Object o) {} }
