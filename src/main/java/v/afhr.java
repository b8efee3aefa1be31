package v;

/** Named by a registry. */
public class afhr { public afhr(Object o) {} }
