package v;

/** Named by a registry. */
public class advy { public advy(Object o) {} }
