package v;

/** Named by a registry. */
public class adqa { public adqa(Object o) {} }
