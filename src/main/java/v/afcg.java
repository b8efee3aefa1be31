package v;

/** Named by a registry. */
public class afcg { public afcg(Object o) {} }
