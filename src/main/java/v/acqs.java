package v;

/** Named by a registry. */
public class acqs { public acqs(Object o) {} }
