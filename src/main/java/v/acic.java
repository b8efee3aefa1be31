package v;

/** Named by a registry. */
public class acic { public acic(Object o) {} }
